package verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.clicks.ClickDispatcher
import androidx.core.widget.doAfterTextChanged
import app.dispatch.ActionDispatcher
import app.viewmodel2.AccountViewModel
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.VerificationCodeWidget
import bindings.VerificationViewBinding
import extensions.observeAnswer
import extensions.setVisible
import viewmodel.screenViewModelFactory

/** Checks the code sent to the player's e-mail or phone; argument "verificationTarget" names which. */
class CodeVerificationFragment : Fragment() {
    lateinit var binding: VerificationViewBinding
    private val account: AccountViewModel by activityViewModels { screenViewModelFactory() }
    val verificationTarget get() = arguments?.getString("verificationTarget").orEmpty()

    fun accountViewModel() = account

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VerificationViewBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.submitButton.setOnClickListener(ClickDispatcher(19, this, binding))
        // Submit is enabled once the whole code is typed.
        val codeTyped = ActionDispatcher(binding, 18)
        (binding.codeInput as VerificationCodeWidget).input.apply { setHint(R.string.profile_verification_code); doAfterTextChanged { codeTyped(true) } }
        codeTyped(false)
        observeAnswer(account.verificationState) { showLoading(false) }
    }

    fun showLoading(loading: Boolean) = binding.loading.setVisible(loading)
}
