package gf

/** Use cases the graph builds for its view models (ProviderSwitch); where one class serves several, a trailing
 * int picks one. No line calls their members: each keeps what it was built with. a_2 also
 * holds a kotlin-reflect static: q, the projection of an erased type parameter. */
class a_2(vararg val args: Any?) {
    companion object {
        @JvmStatic
        fun q(parameter: w00.q0_2, attributes: j10.a_2, erased: l20.w_2) = l20.p0_2(erased)
    }
}
