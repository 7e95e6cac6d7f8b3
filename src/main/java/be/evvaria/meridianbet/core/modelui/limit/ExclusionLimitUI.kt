package be.evvaria.meridianbet.core.modelui.limit

/** A self-exclusion or limit option. */
data class ExclusionLimitUI(val id: String, val label: String)
