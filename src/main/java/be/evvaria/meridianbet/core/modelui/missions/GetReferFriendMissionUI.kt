package be.evvaria.meridianbet.core.modelui.missions

/** The refer-a-friend mission: the player's code and what their referrals achieved. */
data class GetReferFriendMissionUI(
    val imageUrl: String?,
    val description: String?,
    val referralCode: String?,
    val numberOfNewRegistrations: Int? = null,
    val numberOfFirstDeposits: Int? = null,
    val numberOfEarnedMissionPoints: Int? = null
)
