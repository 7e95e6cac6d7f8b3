package formevents

/** What a form input tells its form. */
sealed interface FormEvent

data class TextInputEvent(val id: String?, val value: String?) : FormEvent

data class ValidationEvent(val id: String, val value: String) : FormEvent
