// Stand-in for a Play services success listener interface under a shrunk name.
package dw

interface c_2 {
    fun d(result: Any?)
}
