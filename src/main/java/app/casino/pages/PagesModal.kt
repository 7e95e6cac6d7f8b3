/*
 * Lists the CasinoViewModel's pages, each as a clickable white line that first hands the page to a
 * page-change handler and then calls onClose, with a separate close label below.
 */
package app.casino.pages

import androidx.compose.runtime.remember
import app.casino.sections.CasinoPageChangeHandler
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.viewmodel2.CasinoViewModel
import be.evvaria.meridianbet.common.R
import s1.q_2

/** The lobby's pages as a list: picking one shows it and closes the list. */
fun PagesModal(onClose: () -> Any?, composer: q_2, changed: Int) = composer.call {
    val viewModel = hiltViewModel<CasinoViewModel>()
    Column(Modifier.padding(12.dp)) {
        // remember keeps a single handler, and its fresh IntRef, across recompositions; building
        // it inline would replace that IntRef on each pass.
        val onPageChange = remember { CasinoPageChangeHandler(Ref.IntRef(), viewModel) }
        // An empty page list leaves only the close label.
        viewModel.pages.value.forEach { page ->
            Text(page.name, Modifier.padding(8.dp).clickable { onPageChange(page); onClose() }, color = Color.White)
        }
        Text(stringResource(R.string.close), Modifier.clickable { onClose() }, color = Color.White)
    }
}
