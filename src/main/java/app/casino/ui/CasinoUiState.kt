package app.casino.ui

/** What the lobby screen shows besides its pages: the title bar text. */
class CasinoUiState(val title: String = "")
