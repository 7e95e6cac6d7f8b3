/*
 * Acts on a page selection only when its id differs from the id held in the shared IntRef. It then
 * loads providers on the IO dispatcher and, on Main, waits 70 ms before selecting the page and
 * recording its id.
 */
package app.casino.sections

import androidx.lifecycle.viewModelScope
import be.evvaria.meridianbet.core.modelui.CasinoPageUI
import app.viewmodel2.CasinoViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CasinoPageChangeHandler(
    private val lastPageId: Ref.IntRef,
    private val viewModel: CasinoViewModel
) : Function1<CasinoPageUI, Unit> {

    override fun invoke(page: CasinoPageUI) {
        if (page.casinoPageId != lastPageId.element) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.getProviders(page.casinoPageId)
            }
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                delay(70)
                viewModel.selectPage(page.casinoPageId)
                // The id is stored only after the delay, so within those 70 ms the same id still
                // passes the check in invoke.
                lastPageId.element = page.casinoPageId
            }
        }
    }
}
