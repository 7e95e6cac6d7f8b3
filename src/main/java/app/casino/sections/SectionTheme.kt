/*
 * A dark colour and an Int extension that resolves string resources.
 */
package app.casino.sections

import android.content.Context
import androidx.compose.ui.graphics.Color

val DarkerBlue = Color(0xFF030A0E)

fun Int.getString(context: Context): String = context.getString(this)
