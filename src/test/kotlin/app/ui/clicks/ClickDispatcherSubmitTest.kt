package app.ui.clicks

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ScreenText
import app.TestBackend
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.DefaultEditTextWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.DefaultPasswordWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.VerificationCodeWidget
import be.evvaria.meridianbet.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payin.DefaultPayinFragment
import verification.ChangePasswordCodeFragment
import verification.CodeVerificationFragment

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherSubmitTest {
    private val backend = TestBackend.start(
        """{"account/settings": {}, "account/password": {}, "account/verify": {}}"""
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

e app.ui.clicks

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ScreenText
import app.TestBackend
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.DefaultEditTextWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.DefaultPasswordWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.VerificationCodeWidget
import be.evvaria.meridianbet.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payin.DefaultPayinFragment
import verification.ChangePasswordCodeFragment
import verification.CodeVerificationFragment

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherSubmitTest {
    private val backend = TestBackend.start(
        """{"account/settings": {}, "account/password": {}, "account/verify": {}}"""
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
}
