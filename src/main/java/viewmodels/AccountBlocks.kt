package viewmodels

import app.viewmodel2.AccountViewModel
import app.viewmodel2.BetSlipViewModel
import be.evvaria.meridianbet.core.usecase.model.PlaySystemInSystemValue
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Coroutine bodies the account and bet-slip screens launch in their view model's scope. The
// completion and kind arguments are those of the launch site; each block has a single job.

class SavePlayerSettingsBlock(
    val viewModel: AccountViewModel,
    val settings: HashMap<String, String>,
    completion: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.savePlayerSettings(settings)
}

class ChangePasswordBlock(
    val viewModel: AccountViewModel,
    val code: String,
    val version: Int,
    val newPassword: Any,
    val confirmPassword: Any,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.changePassword(code, version, newPassword, confirmPassword)
}

class VerifyCodeBlock(
    val viewModel: AccountViewModel,
    val code: String,
    val target: String,
    completion: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.verifyCode(code, target)
}

class PlaySystemBlock(
    val viewModel: BetSlipViewModel,
    val value: PlaySystemInSystemValue,
    completion: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.playSystem(value)
}
