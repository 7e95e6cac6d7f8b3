/*
 * Builds the sign-in screen in code and creates its services from the application's Retrofit
 * instance and the secure storage before any view exists. The sign-in button and each
 * saved-account row call submit, and the sign-out button calls signOut. Both run in lifecycleScope
 * and report to the status line. The session token from the last sign-in is kept in a field for
 * signOut, and the saved list is redrawn from CredentialsStore whenever an account is added.
 */
package app.signin

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import account.AccountService
import app.CasinoApplication
import app.viewmodel2.AccountViewModel
import auth.SignInApi
import auth.SignInService
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.ChooseUserAccountUI
import be.evvaria.meridianbet.core.modelui.MyAccountUI
import be.evvaria.meridianbet.core.usecase.model.SignInValue
import kotlinx.coroutines.launch
import storage.SecureStorage
import viewmodel.screenViewModelFactory

/**
 * Sign-in: the saved accounts (a tap signs in with one), user name and password, sign in and out. The account signed
 * in is the activity's, which the other screens read; each account signed in with is saved.
 */
class SignInFragment : Fragment() {
    /**
     * It is scoped to the activity, so other screens observing myAccount see the account set here.
     */
    private val account: AccountViewModel by activityViewModels { screenViewModelFactory() }
    private val store = CredentialsStore()
    private lateinit var signIn: SignInService
    private lateinit var accounts: AccountService
    private lateinit var saved: LinearLayout
    private lateinit var status: TextView
    /**
     * Holds the session of the last sign-in and is passed unchanged to signOut; it is null before
     * any sign-in and after a sign-out.
     */
    private var token: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The services are created only here, so submit or signOut before onCreateView would reach
        // uninitialized lateinit fields.
        val api = (context.applicationContext as CasinoApplication).retrofit.create(SignInApi::class.java)
        signIn = SignInService(api)
        accounts = AccountService(api)
        // The store needs its storage before showSaved reads credentials a few lines below.
        store.storage = SecureStorage(context)
        val user = EditText(context).apply { setHint(R.string.signin_username) }
        val password = EditText(context).apply {
            setHint(R.string.signin_password)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        saved = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        status = TextView(context)
        // The saved rows are filled before the layout is returned, so they show on first draw.
        showSaved()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(user, password, status, saved).forEach(::addView)
            addView(Button(context).apply {
                setText(R.string.signin_submit)
                setOnClickListener { submit(user.text.toString(), password.text.toString()) }
            })
            addView(Button(context).apply { setText(R.string.signin_sign_out); setOnClickListener { signOut() } })
        }
    }

    /** One row a saved account. */
    private fun showSaved() {
        saved.removeAllViews()
        // The lambda parameter shadows the field of the same name, hence the explicit this.saved
        // when adding the row.
        @Suppress("UNCHECKED_CAST")
        (store.loadCredentials() as List<ChooseUserAccountUI>).forEach { saved ->
            this.saved.addView(TextView(context).apply {
                text = saved.username
                setOnClickListener { submit(saved.username, saved.password) }
            })
        }
    }

    /**
     * Steps run in this order: keep the token, load the account, publish it, then save the
     * credentials. If loadAccount throws, token already holds the new session while myAccount
     * keeps its earlier value.
     */
    private fun submit(username: String, password: String) = lifecycleScope.launch {
        try {
            val session = signIn.signIn(SignInValue(username, password)) as String
            token = session
            val me = accounts.loadAccount(session) as MyAccountUI
            account.myAccount.value = me
            // A null first name falls back to the typed user name, for example "Welcome, ann".
            status.text = getString(R.string.signin_signed_in, me.firstName ?: username)
            @Suppress("UNCHECKED_CAST")
            val known = ArrayList(store.loadCredentials() as List<ChooseUserAccountUI>)
            // Matching is by user name only, so signing in as an already saved "ann" with a new
            // password leaves the stored password unchanged.
            if (known.none { it.username == username }) {
                store.saveCredentials(known.apply { add(ChooseUserAccountUI(username, password)) })
                showSaved()
            }
        } catch (e: Exception) {
            // Any exception from sign-in, the account load or the store ends up here, and its
            // message is shown.
            status.text = getString(R.string.signin_failed, e.message)
        }
    }

    private fun signOut() = lifecycleScope.launch {
        try {
            // If signOut throws, token and myAccount keep their values and only the failure is
            // shown.
            signIn.signOut(token)
            token = null
            account.myAccount.value = null
            status.setText(R.string.signin_signed_out)
        } catch (e: Exception) {
            status.text = getString(R.string.signin_failed, e.message)
        }
    }
}
