/*
 * Lets a screen react when the player asks for a section's games.
 */
package app.callbacks

import app.model.SectionUI

interface CasinoCallbacks {
    fun onSectionGamesClick(section: SectionUI)
}
