package leaguesearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.clicks.ClickDispatcher
import bindings.LeagueSearchBinding
import leagues.LeagueAdapter

/** Search of leagues by name; clear empties the search and the selection. */
class LeagueSearchFragment : Fragment() {
    lateinit var binding: LeagueSearchBinding
    var selectedId = -1L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LeagueSearchBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.resultsList.adapter = LeagueAdapter()
        binding.clearButton.setOnClickListener(ClickDispatcher(5, this, binding))
    }
}
