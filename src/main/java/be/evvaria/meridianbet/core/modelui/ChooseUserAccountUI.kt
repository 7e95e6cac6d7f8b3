package be.evvaria.meridianbet.core.modelui

/** One saved account offered on sign-in. */
data class ChooseUserAccountUI(val username: String, val password: String)
