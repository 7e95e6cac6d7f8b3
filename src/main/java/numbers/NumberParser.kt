package numbers

object NumberParser {
    /** An amount typed with either decimal separator; text that is no number is 0. */
    @JvmStatic
    fun parseDouble(text: String): Double = text.replace(',', '.').toDoubleOrNull() ?: 0.0
}
