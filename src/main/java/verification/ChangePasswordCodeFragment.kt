package verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.clicks.ClickDispatcher
import app.viewmodel2.AccountViewModel
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.DefaultPasswordWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.VerificationCodeWidget
import bindings.ChangePasswordBinding
import extensions.observeAnswer
import extensions.setVisible
import viewmodel.screenViewModelFactory

/** Sets a new password with the code sent to the player; argument "changePasswordVersion" picks the flow. */
class ChangePasswordCodeFragment : Fragment() {
    lateinit var binding: ChangePasswordBinding
    private val account: AccountViewModel by activityViewModels { screenViewModelFactory() }
    val changePasswordVersion get() = arguments?.getInt("changePasswordVersion") ?: 0

    fun accountViewModel() = account

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChangePasswordBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.submitButton.setOnClickListener(ClickDispatcher(18, this, binding))
        (binding.codeInput as VerificationCodeWidget).input.setHint(R.string.profile_reset_code)
        (binding.newPasswordInput as DefaultPasswordWidget).input.setHint(R.string.profile_new_password)
        (binding.confirmPasswordInput as DefaultPasswordWidget).input.setHint(R.string.profile_repeat_password)
        observeAnswer(account.passwordState) { showLoading(false) }
    }

    fun showLoading(loading: Boolean) = binding.loading.setVisible(loading)
}
