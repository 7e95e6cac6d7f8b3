package app.model

/** A lobby section as the section composables show it. */
interface SectionUI {
    val id: Int
    val type: String
    val title: String
}
