/*
 * Home tabs hosted in a ViewPager2 that is built in code rather than inflated. onCreate takes two
 * activity-scoped view models, and onViewCreated sends every value of AccountViewModel's myAccount
 * to the onAccountChanged dispatcher for as long as the view lives. selectPage moves the pager, so
 * it needs onCreateView to have run first.
 */
package tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.CallbackDispatcher
import androidx.lifecycle.ViewModelProvider
import app.viewmodel2.AccountViewModel
import app.viewmodel2.CasinoProvidersViewModel
import bindings.TabsBinding
import viewmodel.MissionsViewModel
import viewmodel.screenViewModelFactory

/** The home tabs; the third page needs an account, so signing out leaves it for the first. */
class TabsFragment : Fragment() {
    var hasAccount = false
    lateinit var casinoProvidersViewModel: CasinoProvidersViewModel
    lateinit var missionsViewModel: MissionsViewModel
    lateinit var pager: TabsBinding
    /** Takes each change of the signed-in account (null when signed out). */
    val onAccountChanged = CallbackDispatcher(this, 27)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives this fragment the same instance as other fragments of that
        // activity.
        casinoProvidersViewModel = ViewModelProvider(requireActivity())[CasinoProvidersViewModel::class.java]
        missionsViewModel = ViewModelProvider(requireActivity(), screenViewModelFactory())[MissionsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, and a
        // recreated view receives the current account again.
        ViewModelProvider(requireActivity(), screenViewModelFactory())[AccountViewModel::class.java].myAccount.observe(viewLifecycleOwner) {
            onAccountChanged(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewPager = ViewPager2(inflater.context)
        // The single ViewPager2 fills both slots of the binding, acting as the root and as the
        // pager.
        pager = TabsBinding(viewPager, viewPager)
        return viewPager
    }

    /**
     * The pager is lateinit, so a call made before onCreateView throws; index 0 selects the first
     * page.
     */
    fun selectPage(index: Int) {
        (pager.viewPager as ViewPager2).currentItem = index
    }
}
