/*
 * Carries one lobby section's fields and presents them as a SectionUI.
 */
package app.sectionmodel

import app.model.SectionUI

class SectionItem(
    val sectionId: Int,
    val sectionName: String,
    val layoutType: String,
    val pageId: Int,
    val sectionType: String,
) : SectionUI {
    /**
     * id, type and title read sectionId, sectionType and sectionName.
     */
    override val id get() = sectionId
    override val type get() = sectionType
    override val title get() = sectionName
}
