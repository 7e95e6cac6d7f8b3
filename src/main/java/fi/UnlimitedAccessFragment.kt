package fi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import bindings.ExclusionBinding
import com.sdk.getidlib.ui.features.video_recording.e_2
import gh.ExclusionViewHolder

/** Lifts a self-exclusion: clear sets the choice back to unlimited access. */
class UnlimitedAccessFragment : Fragment() {
    lateinit var binding: ExclusionBinding
    private val exclusion: ExclusionViewModel by viewModels()

    fun viewModel() = exclusion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExclusionBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.clearButton.setOnClickListener(e_2(24, this, ExclusionViewHolder(binding.exclusionWidget)))
    }
}
