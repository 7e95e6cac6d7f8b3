// Stand-ins for navigation-fragment's NavHostFragment (k_2, N0 = graph id), DialogFragmentNavigator (e_2) and
// FragmentNavigator (g_2) under the names the code uses (that library is not in the build): navigators with plain destinations.
package w8

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.Navigator

open class k_2 : Fragment() {
    @JvmField
    var N0 = 0
}

@Navigator.Name("dialog")
class e_2(val context: Context, val fragmentManager: FragmentManager) : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)
}

@Navigator.Name("fragment")
open class g_2(val context: Context, val fragmentManager: FragmentManager, val containerId: Int) : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)
}
