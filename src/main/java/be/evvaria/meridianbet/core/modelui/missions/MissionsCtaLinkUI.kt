package be.evvaria.meridianbet.core.modelui.missions

/** Where a mission's call to action leads. */
data class MissionsCtaLinkUI(val label: String, val url: String)
