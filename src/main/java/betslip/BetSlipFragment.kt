package betslip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.clicks.ClickDispatcher
import app.viewmodel2.BetSlipViewModel
import bindings.BetSlipBinding
import extensions.observeAnswer
import viewmodel.screenViewModelFactory

/** The bet slip's system bet: the systems list, the stake and the play button. */
class BetSlipFragment : Fragment() {
    lateinit var binding: BetSlipBinding
    private val betSlip: BetSlipViewModel by activityViewModels { screenViewModelFactory() }

    fun betSlipViewModel() = betSlip

    /** A bet is being placed. */
    fun isBusy() = betSlip.playing

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BetSlipBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.playButton.setOnClickListener(ClickDispatcher(24, this, binding))
        observeAnswer(betSlip.playState) {}
    }
}
