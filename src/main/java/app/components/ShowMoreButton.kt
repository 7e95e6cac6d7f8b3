/*
 * A white show-more label that calls onClick when tapped.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import be.evvaria.meridianbet.common.R

@Composable
fun ShowMoreButton(modifier: Modifier, onClick: () -> Unit) {
    // padding comes before clickable, so the 12dp margin lies outside the tap target; the caller's
    // modifier applies outside both.
    Text(stringResource(R.string.show_more), modifier.padding(12.dp).clickable(onClick = onClick), color = Color.White)
}
