package hc

/** The app's analytics tracker; the Application gives it the analytics backend. */
object Analytics {
    val tracker = Tracker()

    class Tracker {
        var firebaseAnalytics: Any? = null
    }
}
