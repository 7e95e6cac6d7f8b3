package be.evvaria.meridianbet.core.modelui.missions

/** The missions of one category within a tier. */
data class MissionsCategoriesPerTierUI(val name: String, val missions: List<MissionsPerCategoryUI>)
