// Stand-in for a class merged from NavHostFragment's saved-state providers: kind 2 saves the controller's state, 3 the graph id.
package f6

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.savedstate.SavedStateRegistry

class a_2(val target: Any, val kind: Int) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = when (kind) {
        2 -> (target as NavHostController).saveState() ?: Bundle.EMPTY
        else -> (target as w8.k_2).N0.let { if (it != 0) bundleOf("android-support-nav:fragment:graphId" to it) else Bundle.EMPTY }
    }
}
