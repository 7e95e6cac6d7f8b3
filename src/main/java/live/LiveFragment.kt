package live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.clicks.ClickDispatcher
import be.evvaria.meridianbet.common.R
import bindings.LiveFilterBinding
import navigation.Navigator

/** Live events; the filter button opens the filter sheet. */
class LiveFragment : Fragment() {
    lateinit var binding: LiveFilterBinding
    private val live: LiveViewModel by viewModels()
    val navigator get() = activity?.let(::Navigator)

    fun liveViewModel() = live

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveFilterBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.filterButton.text = resources.getStringArray(R.array.live_filters)[live.selectedFilterId]
        binding.filterButton.setOnClickListener(ClickDispatcher(7, this, binding))
    }
}
