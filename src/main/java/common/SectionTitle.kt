/*
 * Draws a section heading in the casino section-title style, inset 12 dp from the start and 20 dp
 * from the top.
 */
package common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.CasinoTextStyles

@Composable
fun SectionTitle(title: String) {
    Text(title, Modifier.padding(start = 12.dp, top = 20.dp), style = CasinoTextStyles.sectionTitle)
}
