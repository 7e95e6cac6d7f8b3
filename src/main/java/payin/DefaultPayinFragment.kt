/*
 * Lets the player edit the default stake. onCreateView inflates the binding, and onViewCreated
 * wires the save button to a ClickDispatcher (kind 15) that holds the fragment and the binding. It
 * then sets up the stake input widget and watches the shared account view model's settings state.
 * showLoading toggles the loading view, and clearInputFocus closes the keyboard.
 */
package payin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.clicks.ClickDispatcher
import app.viewmodel2.AccountViewModel
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.DefaultEditTextUI
import formevents.ValidationEvent
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.DefaultEditTextWidget
import bindings.DefaultPayinBinding
import extensions.observeAnswer
import extensions.setVisible
import viewmodel.screenViewModelFactory

/** Sets the stake the bet slip starts with; save stores it in the player's settings. */
class DefaultPayinFragment : Fragment() {
    lateinit var binding: DefaultPayinBinding
    /**
     * Scoped to the activity with the same factory that ProfileFragment uses, so both fragments
     * get one AccountViewModel instance and its settingsState.
     */
    private val account: AccountViewModel by activityViewModels { screenViewModelFactory() }

    fun accountViewModel() = account

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and must be set here, because onViewCreated and showLoading read it
        // and would throw if it were unset.
        binding = DefaultPayinBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.saveButton.setOnClickListener(ClickDispatcher(15, this, binding))
        // The stake is checked as it is typed: save takes only an amount; typing clears the last error.
        val input = binding.payinInput as DefaultEditTextWidget
        input.uiModel = DefaultEditTextUI("defaultPayin", R.string.profile_default_stake, true, true)
        input.input.setHint(input.uiModel.label)
        // Save is enabled only while the text parses as a Double: "12.5" enables it, while "abc"
        // or an empty field disables it.
        input.event = { if (it is ValidationEvent) binding.saveButton.isEnabled = it.value.toDoubleOrNull() != null }
        input.onClear = { input.input.error = null }
        // Any settings answer, success or error, hides the loading view.
        observeAnswer(account.settingsState) { showLoading(false) }
    }

    fun showLoading(loading: Boolean) = binding.loading.setVisible(loading)

    fun clearInputFocus(widget: DefaultEditTextWidget) {
        widget.input.clearFocus()
        // Uses flags 0; if the service lookup gives null, focus is still cleared but the keyboard
        // stays open.
        requireContext().getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(widget.windowToken, 0)
    }
}
