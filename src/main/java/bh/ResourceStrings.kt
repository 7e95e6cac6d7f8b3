package bh

import android.content.Context

/** Texts of the app's string resources. */
object ResourceStrings {
    @JvmStatic
    fun getString(id: Int, context: Context): String = context.getString(id)
}
