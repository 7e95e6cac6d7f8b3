/*
 * A single TextView fills both slots of the binding and serves as the whole dialog. The start
 * value comes from the dialog's arguments, and the view model counts it down on viewModelScope.
 * Each observed value is forwarded to a CallbackDispatcher. The view model from viewModels()
 * outlives view recreation, so a running count carries on across it.
 */
package countdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.CallbackDispatcher
import bindings.CountdownBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Shows the time left (mm:ss) of the milliseconds it is given and closes when it runs out. */
class CountdownDialog : DialogFragment() {
    lateinit var binding: CountdownBinding
    val viewModel: CountdownViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val timerText = TextView(inflater.context)
        binding = CountdownBinding(timerText, timerText)
        return timerText
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val onTimeLeft = CallbackDispatcher(this, 28)
        viewModel.timeLeft.observe(viewLifecycleOwner) { onTimeLeft(it) }
        // The countdown starts only while timeLeft is unset, so a recreated view does not restart
        // one the retained view model already runs or has finished at 0.
        if (viewModel.timeLeft.value == null) viewModel.start(requireArguments().getLong(MILLIS))
    }

    companion object {
        private const val MILLIS = "millis"

        fun of(millis: Long) = CountdownDialog().apply { arguments = bundleOf(MILLIS to millis) }
    }
}

class CountdownViewModel : ViewModel() {
    /** Milliseconds left. */
    val timeLeft = MutableLiveData<Long?>()
    val finished = MutableLiveData(false)

    /** Counts [millis] down a second at a time, to 0. */
    fun start(millis: Long) = viewModelScope.launch {
        var left = millis
        // For example, 2500 ms emits 2500, 1500 and 500 one second apart, then 0. Zero or negative
        // input skips the loop and emits only 0, at once.
        while (left > 0) {
            timeLeft.value = left
            delay(1000)
            left -= 1000
        }
        timeLeft.value = 0
    }

    fun onCountdownFinished() {
        finished.value = true
    }
}
