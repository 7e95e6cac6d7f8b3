package be.evvaria.meridianbet.core.modelui.limit

/** When in a week the player may play: one day with its hours. */
data class LimitAvailabilityPeriodUI(val dayOfWeek: Int, val from: String, val to: String)
