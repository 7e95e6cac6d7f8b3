/*
 * Builds the view model factory for the account screens and adds small view helpers.
 * accountViewModels takes the player repository and sports service from the application object and
 * registers one initializer per view model class. The factory runs an initializer only when that
 * class is requested. showAnswer turns an answer into the text of a TextView.
 */
package account

import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.CasinoApplication
import app.viewmodel2.CheckInUpdater
import app.viewmodel2.CheckInViewModel
import app.viewmodel2.FaceRecognitionViewModel
import app.viewmodel2.HomeViewModelState
import app.viewmodel2.IpificationViewModel
import app.viewmodel2.NotificationsViewModel
import app.viewmodel2.PathLoader
import app.viewmodel2.ProfileViewModel
import app.viewmodel2.ProfileViewModelState
import app.viewmodel2.SelfDeactivationViewModel
import be.evvaria.meridianbet.common.R
import repository.CodeRepository
import result.Failure
import result.ReportResultData
import result.ReportResultError
import result.ReportResultState
import usecase.account.AccountUseCase
import viewmodels.DonationViewModel

/** The account screens' view models, over the graph's player repository and sports service. */
fun Fragment.accountViewModels() = (requireContext().applicationContext as CasinoApplication).run {
    // requireContext throws IllegalStateException if the fragment is not attached, and the cast
    // fails unless the application is a CasinoApplication. Each call builds a new factory. The
    // three PathLoaders are separate instances with different paths.
    viewModelFactory {
        initializer { CheckInViewModel(CheckInUpdater(sportsService)) }
        initializer { NotificationsViewModel(playerRepository) }
        initializer { DonationViewModel(playerRepository) }
        initializer { ProfileViewModel(AccountUseCase(sportsService)) }
        initializer { SelfDeactivationViewModel(AccountUseCase(sportsService)) }
        initializer { FaceRecognitionViewModel(playerRepository) }
        initializer { IpificationViewModel(playerRepository) }
        initializer { ProfileViewModelState(PathLoader(sportsService, "account/profile")) }
        initializer { HomeViewModelState(CodeRepository(playerRepository), PathLoader(sportsService, "home/primary"), PathLoader(sportsService, "home/secondary")) }
    }
}

/**
 * The button is added to this group at once and runs onClick on every click. Unlike field, it
 * returns nothing, so the caller keeps no handle on it.
 */
fun ViewGroup.button(label: String, onClick: () -> Unit) = addView(Button(context).apply { text = label; setOnClickListener { onClick() } })

/** A text field that shows [hint] while it is empty. */
fun ViewGroup.field(hint: String) = EditText(context).also { it.hint = hint; addView(it) }

/** Shows an answer of the backend: its data, or what went wrong. */
fun TextView.showAnswer(answer: Any?) {
    // A ReportResultState is unwrapped to its result. Anything else, null included, is used as it
    // is, and null is shown as the text null.
    val result = (answer as? ReportResultState)?.result ?: answer
    // Example: data Unit shows account_done. An error that is a Throwable with message m shows
    // account_error with m. A non-Throwable error, or a null message, puts the error itself into
    // the string.
    text = when (result) {
        is ReportResultData -> if (result.data == Unit) context.getString(R.string.account_done) else result.data.toString()
        is ReportResultError -> context.getString(R.string.account_error, (result.error as? Throwable)?.message ?: result.error)
        is Failure -> context.getString(R.string.account_error, result.error)
        else -> result.toString()
    }
}
