package be.evvaria.meridianbet.core.modelui

/**
 * An input field: its [id] and the string resource of its [label]; [unique] inputs send their id and
 * value with each change, and [shouldValideOnTextChange] asks for validation on each change.
 */
data class DefaultEditTextUI(
    val id: String, val label: Int, val unique: Boolean? = null, val shouldValideOnTextChange: Boolean? = null,
)
