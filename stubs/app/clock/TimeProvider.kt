// Stand-in for Firebase Sessions' clock (not served here): the current time in milliseconds.
package app.clock

open class TimeProvider {
    open fun now() = Time(System.currentTimeMillis())

    class Time(val timestamp: Long)
}
