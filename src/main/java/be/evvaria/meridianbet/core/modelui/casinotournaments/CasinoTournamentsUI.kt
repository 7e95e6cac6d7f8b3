/*
 * Casino tournament view data: a tournament with its providers and its rewards by place, plus game
 * rows. Every field defaults to zero or empty.
 */
package be.evvaria.meridianbet.core.modelui.casinotournaments

data class CasinoTournamentsUI(
    val id: Int = 0,
    val name: String = "",
    val providers: List<ProviderUI> = emptyList(),
    val rewards: List<RewardUI> = emptyList(),
)

data class GameUI(val id: Int = 0, val name: String = "", val casinoProviderId: Int = 0)

data class ProviderUI(val providerId: Int = 0, val name: String = "")

data class RewardUI(val place: Int = 0, val reward: String = "")
