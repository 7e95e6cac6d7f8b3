package be.evvaria.meridianbet.core.modelui.question

/** One question of a questionnaire; a hidden one is not shown until another answer reveals it. */
data class QuestionnaireItemUI(val id: String, val question: String, val visible: Boolean = true) {
    fun updateVisible(visible: Boolean) = copy(visible = visible)
}
