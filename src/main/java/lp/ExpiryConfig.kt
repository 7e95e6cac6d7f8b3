package lp

/** Self-exclusion settings from the backend: the value that stands for unlimited access, if it has one. */
object ExpiryConfig {
    var unlimitedAccessValue: String? = null
}
