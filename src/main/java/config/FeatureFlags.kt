package config

object FeatureFlags {
    /** Whether forms may be confirmed in this build. */
    @JvmField
    var enabled = true
}
