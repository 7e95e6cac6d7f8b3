package converters

import com.google.gson.Gson

/** Converters for the event row's list columns: JSON text, NULL for a null list. */
object ModelConverters {
    private val gson = Gson()

    @JvmStatic
    fun flagsToString(flags: List<String>?): String? = listToString(flags)

    @JvmStatic
    fun listToString(list: List<*>?): String? = list?.let { gson.toJson(it) }
}
