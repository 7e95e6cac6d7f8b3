package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.SportsService
import api.load
import app.suspend.DispatchingSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Loads one backend path: its answer as data, or the failure as the error. */
class PathLoader(private val service: SportsService, private val path: String) {
    fun load(continuation: Continuation<Any?>): Any? = suspend { service.load(path) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Case 14's loader over a suspend load (the page's promotions with their progress). */
class PageLoader(private val block: suspend () -> Any?) {
    fun load(continuation: Continuation<Any?>): Any? = block.startCoroutineUninterceptedOrReturn(continuation)
}

/** Runs a case of the view models' DispatchingSuspendLambda in the view model's scope. */
@Suppress("UNCHECKED_CAST")
internal fun ViewModel.launchCase(lambda: DispatchingSuspendLambda) = viewModelScope.launch(block = lambda as suspend CoroutineScope.() -> Unit)

// Each load posts what its loader gives to the view model's data (cases 9, 12, 19, 20 and 23).

class PellaDexStateHolder(val pellaDexLoader: PathLoader) : ViewModel() {
    val pellaDexData = MutableLiveData<Any?>()

    fun load() = launchCase(DispatchingSuspendLambda(9, this, null))
}

class ProfileViewModelState(val profileLoader: PathLoader) : ViewModel() {
    val profileData = MutableLiveData<Any?>()

    fun load() = launchCase(DispatchingSuspendLambda(12, this, null))
}

class DataViewModel(val dataLoader: PathLoader) : ViewModel() {
    val data = MutableLiveData<Any?>()

    fun load() = launchCase(DispatchingSuspendLambda(19, this, null))
}

class ContentViewModel(val contentLoader: PathLoader) : ViewModel() {
    val contentData = MutableLiveData<Any?>()

    fun load() = launchCase(DispatchingSuspendLambda(20, this, null))
}

class SportsViewModelState(val contentLoader: PathLoader) : ViewModel() {
    val sportsData = MutableLiveData<Any?>()

    fun load() = launchCase(DispatchingSuspendLambda(23, this, null))
}
