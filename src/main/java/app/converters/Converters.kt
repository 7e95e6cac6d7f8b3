package app.converters

import be.evvaria.meridianbet.core.api.dto.response.Image
import be.evvaria.meridianbet.core.room.model.DurationConfigurationModel
import com.google.gson.Gson

/**
 * The database's type converters: list columns are stored as JSON text. A NULL column reads as a
 * null list; only the image list, whose column is never NULL, always gives a list.
 */
class Converters {
    private val gson = Gson()

    fun fromList(list: List<*>?): String? = list?.let { gson.toJson(it) }

    fun toStringList(text: String?): List<String>? = text?.let { gson.fromJson(it, Array<String>::class.java)?.toList() }

    fun toImageList(text: String): List<Image> = gson.fromJson(text, Array<Image>::class.java)?.toList() ?: emptyList()

    fun toCategoryIdList(text: String?): List<Int>? = text?.let { gson.fromJson(it, Array<Int>::class.java)?.toList() }

    fun toDurationConfigurationList(text: String?): List<DurationConfigurationModel>? =
        text?.let { gson.fromJson(it, Array<DurationConfigurationModel>::class.java)?.toList() }
}
