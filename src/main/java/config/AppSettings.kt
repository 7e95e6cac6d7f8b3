package config

object AppSettings {
    /** The build's app variant. */
    var variant = 0
}
