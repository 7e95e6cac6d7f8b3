/*
 * Shows a gray loading text tile for each placeholder entry, all laid out in one padded row.
 */
package widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import be.evvaria.meridianbet.common.R

/** Placeholder tiles, one per entry, while games load. */
@Composable
fun GamesLoadingList(placeholders: ArrayList<*>, onClick: () -> Unit, isClickable: Boolean) {
    Row(Modifier.padding(8.dp)) {
        // Only the list's size matters: each entry shows the same string, so three entries give
        // three tiles and an empty list gives an empty row.
        placeholders.forEach { _ -> Text(stringResource(R.string.loading_game_tile), Modifier.padding(4.dp), color = Color.Gray) }
    }
}
