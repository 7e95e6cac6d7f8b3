package be.evvaria.meridianbet.core.modelui

/** An input field: its [id] and the string resource of its [label]. */
data class DefaultEditTextUI(val id: String, val label: Int)
