/*
 * Wall-clock time in milliseconds since the Unix epoch, static so that Java code can call it
 * without going through the instance.
 */
package time

object Timestamps {
    @JvmStatic
    fun now() = System.currentTimeMillis()
}
