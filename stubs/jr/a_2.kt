// Stand-in for Crashlytics' breadcrumb source under the name the code uses.
package jr

interface a_2 {
    fun a(receiver: kr.q_2?)
}
