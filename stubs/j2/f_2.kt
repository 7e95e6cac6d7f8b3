// Stand-in for a Compose traversable node under the name the code uses: attached (d.q), its children, and slots s and r.
package j2

class Attachment(@JvmField val q: Boolean)

class f_2(attached: Boolean, val children: List<f_2> = emptyList()) {
    @JvmField val d = Attachment(attached)
    @JvmField var s: Any? = null
    @JvmField var r: Any? = null
}
