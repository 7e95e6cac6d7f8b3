// Stand-in for Compose's text input feature flag.
package app.flags

object InputFeatureFlags {
    var isEnabled = true
}
