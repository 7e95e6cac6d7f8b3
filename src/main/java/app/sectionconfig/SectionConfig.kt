package app.sectionconfig

import androidx.compose.runtime.mutableStateMapOf

/** Games per row of each section layout; other layouts show one row of two. */
object SectionLayoutMap {
    private val perRow = mapOf("DYNAMIC_BIG" to 2, "DYNAMIC_SMALL" to 3, "GRID" to 3)

    fun get(layoutType: String): Int = perRow[layoutType] ?: 2
}

/** Rows a section shows, by section id; one unless set. */
object SectionIdMap {
    val rows = mutableStateMapOf<Int, Int>()

    fun get(sectionId: Int): Int = rows[sectionId] ?: 1
}

/** Flags by key; 88888888 marks that more filtered games can be loaded. */
object SectionFlags {
    val values = mutableMapOf<Int, Boolean>()
}
