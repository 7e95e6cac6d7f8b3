// Stand-in for a Play services success listener interface under the name the code uses.
package dw

interface c_2 {
    fun d(result: Any?)
}
