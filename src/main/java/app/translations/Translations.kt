package app.translations

/** The texts of the player's language by key; a key without one stands for itself. */
object Translations {
    val texts = mutableMapOf<String, String>()

    fun get(key: String): String = texts[key] ?: key
}
