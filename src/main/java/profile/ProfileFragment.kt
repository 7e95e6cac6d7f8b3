/*
 * The whole screen is built in onCreateView: a column of three status texts, four child fragments
 * in generated-id slots, and then fields and buttons. Each button calls a view model, in some
 * cases after handing a holder to DispatchedCallable. onViewCreated sends every answer LiveData to
 * the top status text through showAnswer and requests the my-account data. It also loads the
 * profile, stores each loaded profile in the account table, and refreshes AccountStore before
 * listing the stored menu and configuration. account() reads the latest loaded profile map for the
 * field dialog, the field editor and the storing observer.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Dialog
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import account.AccountStore
import account.accountViewModels
import androidx.lifecycle.asLiveData
import repository.MyAccountRepository
import account.button
import account.field
import account.showAnswer
import app.CasinoApplication
import app.viewmodel2.AccountViewModel
import app.viewmodel2.CasinoProvidersViewModel
import app.viewmodel2.FaceRecognitionViewModel
import app.viewmodel2.HomeViewModelState
import app.viewmodel2.IpificationViewModel
import app.dispatch2.DispatchedCallable
import app.viewmodel2.ProfileViewModel
import app.viewmodel2.ProfileViewModelState
import be.evvaria.meridianbet.core.modelui.ProfileDialogFieldUI
import be.evvaria.meridianbet.core.room.model.MyAccountModel
import com.google.gson.Gson
import com.sdk.getidlib.ui.features.video_recording.DispatchingClickListener
import dialogs.ConfirmCallback
import dialogs.DialogHolder
import dk.ProfileDialogState
import extensions.setVisible
import repository.dataOrNull
import result.ReportResultState
import screens.ProgressHolder
import screens.SecondProgressHolder
import verification.BlinkingHolder
import verification.ItsmeHolder
import viewmodels.VerificationViewModel
import app.viewmodel2.SelfDeactivationViewModel
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.usecase.model.GetMyAccountValue
import be.evvaria.meridianbet.shared.ui.view.widget.fastregister.IpificationMtsWidget
import be.evvaria.meridianbet.shared.ui.view.widget.fastregister.IpificationTelecomWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payin.DefaultPayinFragment
import tabs.TabsFragment
import verification.ChangePasswordCodeFragment
import verification.CodeVerificationFragment
import viewmodel.screenViewModelFactory

/**
 * Profile and security: the player's account, password reset by code and change, code verification, the default
 * stake, SMS activation, the reset e-mail check, phone code and number checks, the face check, self-deactivation and
 * the wallet. The last answer shows at the top.
 */
class ProfileFragment : Fragment() {
    /**
     * Uses the same activity scope and factory as the embedded DefaultPayinFragment, so both see
     * the same AccountViewModel and its settingsState.
     */
    private val account: AccountViewModel by activityViewModels { screenViewModelFactory() }
    private val providers: CasinoProvidersViewModel by activityViewModels()
    /**
     * These view models are scoped to this fragment and built by accountViewModels; they live as
     * long as the fragment does.
     */
    private val profile: ProfileViewModel by viewModels { accountViewModels() }
    private val deactivation: SelfDeactivationViewModel by viewModels { accountViewModels() }
    private val faces: FaceRecognitionViewModel by viewModels { accountViewModels() }
    private val ipification: IpificationViewModel by viewModels { accountViewModels() }
    private val home: HomeViewModelState by viewModels { accountViewModels() }
    private val loaded: ProfileViewModelState by viewModels { accountViewModels() }
    /**
     * Every observed answer writes here, so each new answer replaces the last one.
     */
    private lateinit var status: TextView
    /**
     * Shows the stored menu captions and the configuration id once AccountStore has refreshed.
     */
    private lateinit var stored: TextView
    /**
     * Shows each emission of the account table's watch.
     */
    private lateinit var accounts: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        status = TextView(root.context).also(root::addView)
        stored = TextView(root.context).also(root::addView)
        accounts = TextView(root.context).also(root::addView)
        val passwordCode = ChangePasswordCodeFragment().apply { arguments = bundleOf("changePasswordVersion" to 2) }
        val codeVerification = CodeVerificationFragment().apply { arguments = bundleOf("verificationTarget" to "EMAIL") }
        listOf(passwordCode, codeVerification, DefaultPayinFragment(), TabsFragment()).forEach {
            val slot = FrameLayout(root.context).apply { id = View.generateViewId() }
            root.addView(slot)
            // Each child gets its own FrameLayout with a fresh generated id. commit is
            // asynchronous, so the children attach after this method returns.
            childFragmentManager.beginTransaction().add(slot.id, it).commit()
        }
        val old = root.field(getString(R.string.profile_old_password))
        val new = root.field(getString(R.string.profile_new_password))
        val repeat = root.field(getString(R.string.profile_repeat_password))
        // All three fields are read at click time; comparing them is left to changePassword.
        root.button(getString(R.string.profile_change_password)) { profile.changePassword(old.text(), new.text(), repeat.text()) }
        val phone = root.field(getString(R.string.profile_phone))
        // SMS activation takes the phone field and a null second argument.
        root.button(getString(R.string.profile_activate_sms)) { providers.activateSms(phone.text(), null) }
        val code = root.field(getString(R.string.profile_phone_code))
        // The phone field above is shared: the confirmation sends the number typed there together
        // with the code.
        root.button(getString(R.string.profile_confirm_phone)) { home.confirmPhoneCode(phone.text(), code.text()) }
        val email = root.field(getString(R.string.profile_new_email))
        val repeated = root.field(getString(R.string.profile_repeat_email))
        root.button(getString(R.string.profile_check_email)) { providers.checkResetEmail(email.text(), repeated.text()) }
        val mts = IpificationMtsWidget(root.context, "+38164").also(root::addView)
        root.addView(IpificationTelecomWidget(root.context, "+38165"))
        // The verify button passes the activity and the number from the MTS widget's phone input.
        root.button(getString(R.string.profile_verify_number)) { ipification.start(requireActivity(), mts.binding.phoneInput.text()) }
        val processId = root.field(getString(R.string.profile_process_id))
        // The face check shows its own progress until its answer shows.
        val checking = TextView(root.context).apply { setText(R.string.profile_progress); setVisible(false) }
        root.button(getString(R.string.profile_face_check)) {
            // SecondProgressHolder is dispatched with kind 19 before checkUnico is called; the
            // observer below hides the text on any answer.
            DispatchedCallable(SecondProgressHolder(checking), 19)()
            faces.checkUnico(processId.text(), false, null)
        }
        root.addView(checking)
        faces.faceRecognitionResult.observe(viewLifecycleOwner) { checking.setVisible(false) }
        val reason = root.field(getString(R.string.profile_reason))
        val confirm = DialogHolder(root.context)
        // The callback sends the reason as a one-element list, with an empty second argument.
        confirm.callback = ConfirmCallback { deactivation.deactivate(listOf(reason.text()), "") }
        confirm.setContentView(LinearLayout(root.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.profile_deactivate_question) })
            // The dialog's own confirm button dispatches the DialogHolder itself with kind 4.
            button(getString(R.string.profile_confirm)) { DispatchedCallable(confirm, 4)() }
        })
        // The deactivate button only shows the dialog; deactivate is called only from the dialog's
        // callback.
        root.button(getString(R.string.profile_deactivate)) { confirm.show() }
        // Each verification method shows the progress until the screen shows the method picked.
        val progress = TextView(root.context).apply { setText(R.string.profile_progress); setVisible(false) }
        // This is the Lazy itself, which both holders receive; the view model is created at the
        // first read of value, at the latest in the method observer below.
        val verification = viewModels<VerificationViewModel>()
        root.button("BLINKING") { DispatchedCallable(BlinkingHolder(progress, verification), 13)() }
        root.button("ITSME") { DispatchedCallable(ItsmeHolder(progress, verification), 14)() }
        root.addView(progress)
        // Each posted method is written into status through profile_method, and the shared
        // progress text is hidden.
        verification.value.method.observe(viewLifecycleOwner) { status.text = getString(R.string.profile_method, it); progress.setVisible(false) }
        // The account's fields: a tap on one opens it for change in the field below.
        val change = root.field("").apply { setVisible(false) }
        val fields = Dialog(root.context)
        // Called with the picked row, it dismisses the dialog and fills change from account(). For
        // example, with profile {"email": "a@b"} and picked id email, change shows a@b; an id
        // missing from the map shows empty text.
        val state = ProfileDialogState { picked ->
            fields.dismiss()
            change.hint = picked.id
            change.setText((account()?.get(picked.id) ?: "").toString())
            change.setVisible(true)
            change.requestFocus()
        }
        // The dialog's content is rebuilt on every tap from the current account(); with no loaded
        // map, it opens empty.
        root.button(getString(R.string.profile_fields)) {
            fields.setContentView(LinearLayout(root.context).apply {
                orientation = LinearLayout.VERTICAL
                account()?.forEach { (id, value) ->
                    val row = ProfileDialogFieldUI(id.toString(), "$id: $value")
                    // Each row's click goes through DispatchingClickListener with kind 12, the
                    // state and the row, whose id is the map key as a string.
                    addView(TextView(context).apply { text = row.label; setOnClickListener(DispatchingClickListener(12, state, row)) })
                }
            })
            fields.show()
        }
        val client = (root.context.applicationContext as CasinoApplication).gameApiClient
        root.button(getString(R.string.profile_wallet)) {
            // ProgressHolder is dispatched with kind 18 and gets the shared progress text before
            // the four requests.
            DispatchedCallable(ProgressHolder(progress), 18)()
            // Runs in the fragment's lifecycleScope. The four requests are called in list order,
            // each answer is formatted by a throwaway TextView's showAnswer, and the results are
            // joined one per line.
            lifecycleScope.launch {
                status.text = listOf(client.fetchSession(), client.fetchBalance(), client.fetchWallet(), client.fetchBonuses())
                    .joinToString("\n") { TextView(context).apply { showAnswer(it) }.text }
                progress.setVisible(false)
            }
        }
        // The column is wrapped in a ScrollView, so the long screen can scroll.
        return ScrollView(root.context).apply { addView(root) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every listed source writes into the same status text, so the newest answer from any of
        // them is the one that shows.
        listOf<LiveData<*>>(providers.myAccount, account.passwordState, account.verificationState, account.settingsState,
            profile.passwordResult, providers.smsLiveData, providers.emailLiveData, home.codeLiveData, ipification.ipificationLiveData,
            faces.faceRecognitionResult, deactivation.selfDeactivateLiveData).forEach { it.observe(viewLifecycleOwner, status::showAnswer) }
        // Posts GetMyAccountValue(true) to myAccountInput; the myAccount LiveData observed above
        // shows the answer.
        providers.myAccountInput.value = GetMyAccountValue(true)
        val app = requireContext().applicationContext as CasinoApplication
        // The account loaded by the profile's load is stored, and shows from the account table's watch.
        loaded.profileData.observe(viewLifecycleOwner) {
            // A profile state that holds no map is skipped, and nothing is stored.
            val data = account() ?: return@observe
            // The map is turned into a JSON tree so that Gson can read it as the MyAccountModel
            // room model before the insert.
            lifecycleScope.launch { app.database.myAccountDao.insert(Gson().run { fromJson(toJsonTree(data), MyAccountModel::class.java) }) }
        }
        // load() is called only after the observer above is attached.
        loaded.load()
        // The account (which the tabs watch) is loaded once the player shows signed in.
        providers.myAccount.observe(viewLifecycleOwner) { if (providers.isLoggedIn()) lifecycleScope.launch(Dispatchers.IO) { account.loadAccount() } }
        // The account menu and configuration come from the tables once stored; the account table is watched.
        MyAccountRepository(app.database.myAccountDao).watch().asLiveData().observe(viewLifecycleOwner, accounts::showAnswer)
        // Runs after the refresh finishes. The menu captions are joined with ", ", for example
        // "Deposit, History", and profile_no_menu stands in when there are none. The configuration
        // id may be null.
        lifecycleScope.launch {
            AccountStore(app.database, app.sportsService, app.gameApiClient).refresh()
            val menu = app.database.accountNavigationItemDao.getAll().joinToString { it.caption }
            stored.text = getString(R.string.profile_stored, menu.ifEmpty { getString(R.string.profile_no_menu) }, app.database.initialConfigurationDao.get()?.id)
        }
    }

    /**
     * Gives the current text as a String, for every field read on this screen.
     */
    private fun TextView.text() = text.toString()

    /**
     * Returns null unless the latest profile state holds a map; each caller then shows nothing or
     * skips its work.
     */
    private fun account() = ((loaded.profileData.value as? ReportResultState)?.result?.dataOrNull() as? Map<*, *>)
}
