/*
 * Shows a section title in the title style; a tap passes the title text itself to onClick, not an
 * index or id.
 */
package app.casino

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.titleTextStyle

/** A section's title, which opens its content. */
@Composable
fun SectionContent(text: String, onClick: (Any?) -> Unit) {
    Text(text, Modifier.padding(8.dp).clickable { onClick(text) }, style = titleTextStyle)
}
