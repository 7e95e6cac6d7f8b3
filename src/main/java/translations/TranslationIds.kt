package translations

object TranslationIds {
    /** The translation key of a form field: "label_" and the field's key. */
    fun idFor(key: String) = "label_$key"
}
