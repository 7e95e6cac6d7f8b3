// Stand-in for Firebase Sessions' app-lifecycle listener (not served here): registered with the app, it does nothing itself.
package listeners

class LifecycleListener(val kind: Int)
