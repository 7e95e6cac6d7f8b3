// Stand-in for Crashlytics' breadcrumb source under a shrunk name.
package jr

interface a_2 {
    fun a(receiver: kr.q_2?)
}
