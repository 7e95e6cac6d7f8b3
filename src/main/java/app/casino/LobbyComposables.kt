/*
 * Holds Compose pieces for the casino lobby and its search: a clickable title bar, a search row, a
 * no-results message, category chips and a grid of suggested games. Only the search field keeps
 * state of its own. Every choice goes out through the caller's callbacks, so the caller owns the
 * query, the lucky flag and the selected category.
 */
package app.casino

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import be.evvaria.meridianbet.core.modelui.SearchCasinoCategoryUI
import com.bumptech.glide.GameGrids.GameGrid
import theme.titleTextStyle

/** The bar that leads back to the lobby. */
@Composable
fun EntryPointBar(label: String, onExplore: (String) -> Unit) {
    Text(label, Modifier.padding(12.dp).clickable { onExplore(label) }, style = titleTextStyle)
}

/** The search field with the "I'm feeling lucky" switch beside it. */
@Composable
fun CustomSearchBox(placeholder: String, onQuery: (String) -> Unit, onImFeelingLucky: () -> Unit, isLucky: Boolean) {
    // The typed text survives recomposition but resets when the box leaves composition; each edit
    // is stored first and then handed to onQuery.
    val text = remember { mutableStateOf("") }
    Row(Modifier.fillMaxWidth().padding(12.dp)) {
        BasicTextField(
            text.value,
            { text.value = it; onQuery(it) },
            Modifier.weight(1f).semantics { contentDescription = placeholder },
        )
        Text(
            stringResourceOf(R.string.im_feeling_lucky_label),
            Modifier.clickable(onClick = onImFeelingLucky),
            color = if (isLucky) Color.Yellow else Color.White,
        )
    }
}

@Composable
private fun stringResourceOf(id: Int) = androidx.compose.ui.res.stringResource(id)

@Composable
fun NoResults(query: String, translate: (Int) -> String, modifier: Modifier) {
    // The translated text is used as a format pattern with the query as its argument, so a %s in
    // it is replaced by what the player searched for.
    Text(translate(R.string.no_search_results).format(query), modifier.padding(12.dp), color = Color.White)
}

/** The categories of the found games as chips; the selected one is marked. */
@Composable
fun SearchCategories(categories: List<*>, selectedId: Int, onPick: (Int) -> Unit, translate: (Int) -> String) {
    Row(Modifier.padding(8.dp)) {
        categories.forEach {
            // Throws ClassCastException if the list holds anything other than
            // SearchCasinoCategoryUI.
            val category = it as SearchCasinoCategoryUI
            Text(
                if (category.id == selectedId) "[${category.name}]" else category.name,
                Modifier.padding(4.dp).clickable { onPick(category.id) },
                color = Color.White,
            )
        }
    }
}

@Composable
fun SuggestedGames(onGameClick: (Any?) -> Unit, games: List<*>) {
    // Items that aren't CasinoGameUI are dropped instead of failing; the rest are copied into a
    // new ArrayList for the grid.
    GameGrid(ArrayList(games.filterIsInstance<CasinoGameUI>()), onGameClick)
}
