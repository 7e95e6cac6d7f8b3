/*
 * Input asking for one page of a casino section's games, by sectionId and page.
 */
package be.evvaria.meridianbet.core.usecase.model

data class FetchCasinoGamesBySectionAndPageValue(val sectionId: Int, val page: Int)
