package app.ui.clicks

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ScreenText
import app.TestBackend
import be.evvaria.meridianbet.core.modelui.BetSlipCombinationsUI
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.DefaultEditTextWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.DefaultPasswordWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.VerificationCodeWidget
import be.evvaria.meridianbet.ui.HomeActivity
import betslip.BetSlipFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payin.DefaultPayinFragment
import systems.SystemInput
import systems.SystemsAdapter
import verification.ChangePasswordCodeFragment
import verification.CodeVerificationFragment

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherSubmitTest {
    private val backend = TestBackend.start(
        """{"account/settings": {}, "account/password": {}, "account/verify": {}, "betslip/system": {"ticketId": "T1"}}"""
    )
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @After
    fun stop() = backend.stop()

    private fun <F : Fragment> show(fragment: F): F = fragment.also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /** Waits for the request to [path] and gives its body. */
    private fun sent(path: String): String {
        ScreenText.settle { backend.requests.contains(path) }
        return backend.bodies[backend.requests.indexOf(path)]
    }

    @Test
    fun accountFormsSendWhatWasTypedAndEndTheirLoading() {
        val payin = show(DefaultPayinFragment())
        (payin.binding.payinInput as DefaultEditTextWidget).input.setText("10")
        payin.binding.saveButton.performClick()
        assertEquals(View.VISIBLE, payin.binding.loading.visibility)
        assertEquals("""{"defaultPayin":"10"}""", sent("POST /account/settings"))
        ScreenText.settle { payin.binding.loading.visibility == View.GONE }

        val password = show(ChangePasswordCodeFragment().apply { arguments = bundleOf("changePasswordVersion" to 2) })
        (password.binding.codeInput as VerificationCodeWidget).input.setText("123456")
        (password.binding.newPasswordInput as DefaultPasswordWidget).input.setText("n3w")
        (password.binding.confirmPasswordInput as DefaultPasswordWidget).input.setText("n3w")
        password.binding.submitButton.performClick()
        assertEquals(
            """{"code":"123456","version":2,"newPassword":"n3w","confirmPassword":"n3w"}""", sent("POST /account/password")
        )

        val verification = show(CodeVerificationFragment().apply { arguments = bundleOf("verificationTarget" to "EMAIL") })
        (verification.binding.codeInput as VerificationCodeWidget).input.setText("654321")
        verification.binding.submitButton.performClick()
        assertEquals("""{"code":"654321","target":"EMAIL"}""", sent("POST /account/verify"))
    }

    @Test
    fun systemBetPlaysTheSelectedCombinationsWithTheirStakes() {
        val betSlip = show(BetSlipFragment())
        val systems = SystemsAdapter {}.apply {
            selectedSystem = "2/3"
            systems = listOf(BetSlipCombinationsUI(listOf("1-2")), BetSlipCombinationsUI(listOf("1-3")))
            inputs[0] = SystemInput("1-2", "2,5")
            inputs[1] = SystemInput("1-3", "4")
            selectedPositions += 0
        }
        betSlip.binding.systemsList.adapter = systems
        betSlip.binding.amountInput.input.setText("10")
        betSlip.binding.playButton.performClick()
        assertEquals(
            """{"selectedSystem":"2/3","systemsInSystemAmount":{"1-2":2.5},"amount":10.0}""", sent("POST /betslip/system")
        )

        // With no stake typed anywhere there is nothing to play.
        systems.inputs.values.forEach { it.amount = "" }
        betSlip.binding.playButton.performClick()
        ScreenText.settle { !betSlip.isBusy() }
        assertEquals(1, backend.requests.count { it.startsWith("POST") })
    }
}
