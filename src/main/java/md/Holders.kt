package md

/** A holder the graph fills with a repository before handing it to a view model (ProviderSwitch case 40). */
class RepositoryHolder {
    @JvmField
    var repository: kc.w_2? = null
}
