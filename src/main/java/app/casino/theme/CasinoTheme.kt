/*
 * Casino colours provided through a static composition local, whose default fills the four slots
 * in constructor order, plus a 14sp white label text style.
 */
package app.casino.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

class CasinoColors(val gradientStart: Color, val gradientEnd: Color, val buttonBackground: Color, val divider: Color)

val LocalCasinoColors = staticCompositionLocalOf {
    CasinoColors(Color(0xFF531540), Color(0xFF030A0E), Color(0xFF1F6FEB), Color(0xFF2C3A47))
}

val labelTextStyle = TextStyle(color = Color.White, fontSize = 14.sp)
