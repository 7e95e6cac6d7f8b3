package be.evvaria.meridianbet.core.room.model

/** A sign-in token of an identity provider. */
data class OAuthModel(val accessToken: String, val provider: String)
