/*
 * Casino lobby rows for pages, providers, sections and search categories. Every field has a
 * default, so an empty instance can be built with no arguments.
 */
package be.evvaria.meridianbet.core.modelui

data class CasinoPageUI(val casinoPageId: Int = 0, val name: String = "")

data class CasinoProviderUI(val providerId: Int = 0, val name: String = "")

/**
 * The layout and section type are plain strings that default to empty.
 */
data class CasinoSectionsUI(
    val sectionId: Int = 0,
    val sectionName: String = "",
    val casinoPageSectionLayoutType: String = "",
    val pageId: Int = 0,
    val casinoPageSectionType: String = "",
) {
    companion object {
        const val RECOMMENDER_UNSEEN = "RECOMMENDER_UNSEEN"
    }
}

data class SearchCasinoCategoryUI(val id: Int = 0, val name: String = "") {
    companion object {
        /** The "all categories" chip, shown selected while no category is picked. */
        const val DEFAULT_CATEGORY_ID = 0
    }
}
