package auth

import account.AccountService
import backend.SignInServer
import be.evvaria.meridianbet.core.usecase.model.SignInValue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInServiceTest {
    private val server = SignInServer()
    private val signIn = SignInService(server)
    private val account = AccountService(server)

    @Test
    fun signInLoadAccountAndSignOutResumeThroughTheirFrames() = runBlocking {
        val token = signIn.signIn(SignInValue("ana", "pw")) as String
        assertEquals("ana", account.loadAccount(token))
        signIn.signOut(token)
        assertThrows(IllegalStateException::class.java) { runBlocking { account.loadAccount(token) } }
        Unit
    }

    @Test
    fun refusedSignInIsRethrownFromTheResumedFrame() {
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { signIn.signIn(SignInValue("ana", "")) }
        }
    }
}
