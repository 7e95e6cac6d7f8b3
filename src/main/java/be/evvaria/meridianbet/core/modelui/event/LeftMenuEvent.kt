package be.evvaria.meridianbet.core.modelui.event

/** What the left menu asks for. */
sealed class LeftMenuEvent {
    data class OnClickLanguage(val locale: String, val language: String) : LeftMenuEvent()
}
