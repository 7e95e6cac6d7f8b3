package fi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.clicks.OptionSelectedEvent
import be.evvaria.meridianbet.common.R
import bindings.ExclusionBinding
import com.sdk.getidlib.ui.features.video_recording.DispatchingClickListener
import gh.ExclusionViewHolder

/**
 * A self-exclusion choice: the value in force and the options to pick from (ClickDispatcher 13); a pick that differs
 * from the value in force can be saved, and becomes the value in force. Its clear button ([clearText]) runs DispatchingClickListener [clearKind] on the choice.
 */
abstract class ExclusionChoiceFragment(private val clearKind: Int, private val clearText: Int) : Fragment() {
    lateinit var binding: ExclusionBinding
    private val exclusion: ExclusionViewModel by viewModels()

    fun viewModel() = exclusion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExclusionBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.clearButton.setText(clearText)
        binding.clearButton.setOnClickListener(DispatchingClickListener(clearKind, this, ExclusionViewHolder(binding.exclusionWidget)))
        binding.optionPicker.event = { pick((it as OptionSelectedEvent).option) }
        // A saved pick is the one in force: clearing a later pick shows it again.
        binding.saveButton.setOnClickListener {
            exclusion.currentValue = exclusion.selectedValue
            binding.saveButton.isEnabled = exclusion.canSave()
        }
    }

    /** Shows the value in force ([current]) and the [options] to pick from. */
    fun show(current: String?, options: List<String>) {
        exclusion.currentValue = current
        binding.exclusionWidget.setSelected(current.orEmpty())
        binding.optionPicker.setOptions(options)
    }

    private fun pick(option: String) {
        exclusion.selectedOption = option
        exclusion.selectedValue = option
        binding.exclusionWidget.setSelected(option)
        binding.saveButton.isEnabled = exclusion.canSave()
        binding.clearButton.isEnabled = true
    }
}

/** Self-exclusion: pick how long to stay away; clear drops the choice. */
class ExclusionFragment : ExclusionChoiceFragment(23, R.string.selection_clear)
