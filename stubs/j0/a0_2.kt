// Stand-in for CameraX's encoder callback under the name the code uses: b reports an encode error.
package j0

class a0_2 {
    val errors = ArrayList<Pair<Int, String?>>()

    fun b(error: Int, message: String?, cause: Throwable?) {
        errors += error to message
    }
}
