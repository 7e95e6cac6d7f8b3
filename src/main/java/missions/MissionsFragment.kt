/*
 * Wires three view models' LiveData to MissionsScreenCallback instances, each given this fragment
 * and an int. Mission points are also saved to a local table through MissionPointsRepository, and
 * the points text shows only when the table's rows hold the current points state. The loads are
 * triggered at the end of onViewCreated, after every observer is registered. The selected tier
 * lives in selectedTierIndex, and renderTiers redraws from it.
 */
package missions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.CasinoApplication
import app.viewmodel2.AccountViewModel
import be.evvaria.meridianbet.core.modelui.missions.MissionsCtaLinkUI
import databinding.MissionsBinding
import extensions.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.Navigator
import be.evvaria.meridianbet.common.R
import events.ScreenEvent
import repository.MissionPointsRepository
import repository.dataOrNull
import viewmodel.MissionTiersViewModel
import viewmodel.MissionsViewModel
import viewmodel.screenViewModelFactory

/**
 * Missions screen: a row of tiers and, for the selected tier, its mission categories. Each view
 * model output is handled by a [MissionsScreenCallback].
 */
class MissionsFragment : Fragment() {
    lateinit var binding: MissionsBinding
    var loggedIn = false
    /**
     * Index into missions.tiers; it starts at 0 even when tiers is empty, which isTierIndexValid
     * lets callers check.
     */
    var selectedTierIndex = 0
    /**
     * requireActivity throws when detached; a new Navigator is built on each read.
     */
    val navigator get() = Navigator(requireActivity())
    private val missions: MissionsViewModel by viewModels { screenViewModelFactory() }
    /**
     * Scoped to the activity, so the account state is shared with its other fragments; the other
     * two view models belong to this fragment.
     */
    private val account: AccountViewModel by activityViewModels { screenViewModelFactory() }
    private val tiersViewModel: MissionTiersViewModel by viewModels { screenViewModelFactory() }

    fun missionsViewModel() = missions

    fun accountViewModel() = account

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MissionsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val owner = viewLifecycleOwner
        missions.loading.observe(owner, MissionsScreenCallback(this, 0))
        account.myAccount.observe(owner, MissionsScreenCallback(this, 4))
        // The callback gets the data of a successful result, or null.
        tiersViewModel.tiers.observe(owner) { MissionsScreenCallback(this, 5)(it.dataOrNull()) }
        missions.pointsLoading.observe(owner, MissionsScreenCallback(this, 6))
        missions.categoriesState.observe(owner, MissionsScreenCallback(this, 7))
        // User missions go to the same kind of callback as the categories state.
        missions.userMissions.observe(owner) { MissionsScreenCallback(this, 7)(it.dataOrNull()) }
        missions.pointsState.observe(owner, MissionsScreenCallback(this, 8))
        missions.tiersRefresh.observe(owner) { renderTiers() }
        // The points are kept on the device and shown from their table.
        val points = MissionPointsRepository((requireContext().applicationContext as CasinoApplication).database.missionPointsDao)
        // pointsState is observed twice: the callback above handles it, and here each non-null
        // value is saved to the table; null values are skipped.
        missions.pointsState.observe(owner) { it?.let { lifecycleScope.launch { points.store(it) } } }
        // Each table change redraws the points text, but only when a current points state exists
        // and the emitted rows hold it.
        points.watch().asLiveData().observe(owner) { rows ->
            missions.pointsState.value?.takeIf { points.holds(rows, it) }?.let { binding.pointsText.text = getString(R.string.mission_points, it.points) }
        }
        // These triggers come last, so the observers above see their first results.
        missions.loading.value = ScreenEvent
        tiersViewModel.tiersInput.value = Unit
        lifecycleScope.launch(Dispatchers.IO) { account.loadAccount() }
    }

    fun setLoading(loading: Boolean) = binding.progressBar.setVisible(loading)

    fun openCtaLink(link: MissionsCtaLinkUI) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))

    fun isTierIndexValid(index: Int) = index in missions.tiers.indices

    /** A tier is selected and it is the one the user is in. */
    fun isCurrentTierSelected() = missions.tiers.getOrNull(selectedTierIndex)?.let { it.type == missions.userPointsPerTier.tier } == true

    /** Draws the tiers row; tapping a tier selects it and loads its missions. */
    fun renderTiers() {
        // Clearing first keeps a redraw from duplicating the tier views.
        binding.tiersContainer.removeAllViews()
        missions.tiers.forEachIndexed { index, tier ->
            binding.tiersContainer.addView(TextView(requireContext()).apply {
                text = tier.name
                isSelected = index == selectedTierIndex
                setOnClickListener {
                    // Saving the index before redrawing highlights the tapped tier; its categories
                    // then load on the IO dispatcher.
                    selectedTierIndex = index
                    renderTiers()
                    lifecycleScope.launch(Dispatchers.IO) { missions.loadMissionsCategoriesPerTier(tier.type) }
                }
            })
        }
    }
}
