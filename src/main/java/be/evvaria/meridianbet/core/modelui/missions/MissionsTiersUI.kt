package be.evvaria.meridianbet.core.modelui.missions

/** A missions tier; [type] matches [UserPointsPerTierUI.tier]. */
data class MissionsTiersUI(val type: String, val name: String, val requiredPoints: Int)
