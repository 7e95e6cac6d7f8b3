/*
 * Gives composer-taking callers the casino's how-to-play guide: Guide drawn with the caller's
 * modifier and close callback and casinoGuideContent.
 */
package com.google.android.gms.internal.measurement

import androidx.compose.ui.Modifier
import app.casino.guidecontent.casinoGuideContent
import app.casino.guides.Guide
import app.viewmodel2.CasinoMainViewModel
import app.viewmodel2.CasinoPagesViewModel
import app.viewmodel2.CasinoViewModel
import s1.q_2

/** The app's casino how-to-play guide. */
object CasinoGuide {
    /**
     * Every call draws the same casinoGuideContent; only modifier and onClose vary by caller.
     */
    @JvmStatic
    fun Content(modifier: Modifier, onClose: () -> Any?, viewModel: CasinoViewModel, gamesViewModel: CasinoMainViewModel, pagesViewModel: CasinoPagesViewModel, composer: q_2, changed: Int) =
        composer.call { Guide(modifier, onClose, casinoGuideContent) }
}
