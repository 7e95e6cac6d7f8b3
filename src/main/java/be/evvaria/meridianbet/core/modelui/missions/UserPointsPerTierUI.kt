/*
 * The points the player holds in one tier; by default there is no tier and zero points.
 */
package be.evvaria.meridianbet.core.modelui.missions

data class UserPointsPerTierUI(val tier: String? = null, val points: Int = 0, val id: Long = 0)
