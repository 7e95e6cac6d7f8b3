// Stand-ins for Compose animation values under the names the code uses: an animatable (c_2: d() value), a four-component vector
// (m_2) and a colour holder (e1_2).
package s0

class c_2(private val value: Float) {
    fun d() = value
}

class m_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)

class e1_2(val color: Long)
