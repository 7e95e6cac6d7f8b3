package countdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks.CallbackDispatcher
import bindings.CountdownBinding

/** Shows the time left (mm:ss) and closes when it runs out. */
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
    }
}

class CountdownViewModel : ViewModel() {
    /** Milliseconds left. */
    val timeLeft = MutableLiveData<Long?>()
    val finished = MutableLiveData(false)

    fun onCountdownFinished() {
        finished.value = true
    }
}
