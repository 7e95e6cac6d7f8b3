/*
 * Looks up an Android string resource by its id.
 */
package app.translation

import android.content.Context

object Translator {
    fun translate(id: Int, context: Context): String = context.getString(id)
}
