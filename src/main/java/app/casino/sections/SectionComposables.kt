package app.casino.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.SectionUI
import app.sectioncache.SectionCache
import app.theme.CasinoTextStyles
import be.evvaria.meridianbet.casino.CasinoActivity
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.CasinoGameUI

/** A section's header. */
@Composable
fun SectionProviders(section: SectionUI, title: String) {
    Text(title, Modifier.padding(start = 12.dp, top = 8.dp), style = CasinoTextStyles.sectionTitle)
}

/** The header of a recommender section: its title and what it recommends. */
@Composable
fun CasinoSectionTitle(title: String, titleMetaData: String) {
    Column(Modifier.padding(start = 12.dp, top = 8.dp)) {
        Text(title, style = CasinoTextStyles.sectionTitle)
        Text(titleMetaData, color = Color.LightGray)
    }
}

/**
 * A section's games, as many as its cached size holds (all when it has no entry), each with its favourite mark.
 * A tap on a game selects it for the lobby's game panel; "more" shows another row of the section.
 */
@Composable
fun SectionData(
    onFavoriteClick: (Any?) -> Unit,
    onHeaderTitleClick: () -> Unit,
    section: SectionUI,
    isGameLoading: Boolean,
    isRecommenderOnly: Boolean,
    data: List<*>,
    isSelected: Boolean,
) {
    val activity = LocalContext.current as CasinoActivity
    val size = SectionCache.entries.firstOrNull { it.sectionId == section.id }?.size ?: data.size
    Column(Modifier.padding(8.dp)) {
        data.take(size).forEach {
            val game = it as CasinoGameUI
            Row {
                Text(game.name ?: "", Modifier.padding(4.dp).clickable { activity.selectGame(game, section.id) }, color = Color.White)
                if (!isRecommenderOnly) {
                    Text(
                        stringResource(if (game.favourite == true) R.string.favourite_remove else R.string.favourite_add),
                        Modifier.padding(4.dp).clickable { onFavoriteClick(game) },
                        color = Color.White,
                    )
                }
            }
        }
        if (data.size > size) Text(stringResource(R.string.show_more), Modifier.clickable(onClick = onHeaderTitleClick), color = Color.White)
    }
}
