// Stand-ins for classes merged: string concatenation (z_2.f), a CameraX capture session's state names (z_2.r/t)
// and the camera2 CaptureSession (r1_2: lock a, opener d, state i, k() finish close).
package r

object z_2 {
    @JvmStatic
    fun f(a: String?, b: String?) = a + b

    @JvmStatic
    fun r(state: Int) = state

    @JvmStatic
    fun t(state: Int) = listOf("UNINITIALIZED", "INITIALIZED", "GET_SURFACE", "OPENING", "OPENED", "CLOSED", "RELEASING", "RELEASED")[state]
}

class Opener {
    var stopped = false

    fun t() {
        stopped = true
    }
}

class r1_2(@JvmField var i: Int) {
    @JvmField val a = Any()
    @JvmField val d = Opener()

    fun k() {
        i = 5
    }
}
