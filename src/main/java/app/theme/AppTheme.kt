/*
 * Holds the theme's divider colour, provided through a static composition local with a default,
 * and the bold white section-title style.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class AppColors(val dividerColor: Color)

val LocalAppColors = staticCompositionLocalOf { AppColors(Color(0xFF2C3A47)) }

object CasinoTextStyles {
    val sectionTitle = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
