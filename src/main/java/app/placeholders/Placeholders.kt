package app.placeholders

import be.evvaria.meridianbet.core.modelui.CasinoGameUI

/** Tiles a loading section shows in place of its games. */
val loadingGamesPlaceholder: List<CasinoGameUI> = List(4) { CasinoGameUI(id = -1 - it) }
