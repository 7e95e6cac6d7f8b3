package md

/** A holder the graph fills with repository k before handing it to a view model (ProviderSwitch case 40). */
class d_2 {
    @JvmField
    var k: kc.w_2? = null
}
