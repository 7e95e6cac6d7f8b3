/*
 * One mission shown in a category and worth points; ctaLink may be absent.
 */
package be.evvaria.meridianbet.core.modelui.missions

data class MissionsPerCategoryUI(
    val id: Long,
    val title: String,
    val description: String,
    val points: Int,
    val ctaLink: MissionsCtaLinkUI? = null
)
