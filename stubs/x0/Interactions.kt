// Joins: Compose's interactions under the names the code uses (h_2 Interaction, k_2 Press, l_2 Release, j_2 Cancel); i is a
// MutableInteractionSource whose a() emits without suspending.
package x0

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

typealias h_2 = Interaction
typealias k_2 = PressInteraction.Press
typealias l_2 = PressInteraction.Release
typealias j_2 = PressInteraction.Cancel

class i(source: MutableInteractionSource = MutableInteractionSource()) : MutableInteractionSource by source {
    fun a(interaction: Interaction) = tryEmit(interaction)
}
