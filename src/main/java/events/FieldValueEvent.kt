package events

/** A unique registration field's [value] typed, to be checked as field [name]. */
data class FieldValueEvent(val name: String?, val value: String?)
