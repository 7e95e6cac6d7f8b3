/*
 * Ordered string resource ids for the steps of the tournaments guide and of the casino guide.
 */
package app.casino.guidecontent

import be.evvaria.meridianbet.common.R

val tournamentsGuideContent = listOf(R.string.tournaments_guide_join, R.string.tournaments_guide_points)

val casinoGuideContent = listOf(R.string.casino_guide_pick, R.string.casino_guide_play)
