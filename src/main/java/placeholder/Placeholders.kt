package placeholder

import app.placeholders.loadingGamesPlaceholder

/** Tiles the search shows while it loads. */
val placeholderGames: Collection<Any?> = loadingGamesPlaceholder
