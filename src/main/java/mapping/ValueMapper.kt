package mapping

object ValueMapper {
    /** A whole amount typed by the user; text that is no number is 0. */
    @JvmStatic
    fun toInt(value: String): Int = value.trim().toIntOrNull() ?: 0
}
