package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import be.evvaria.meridianbet.core.usecase.model.CasinoLaunchGameValue
import be.evvaria.meridianbet.core.usecase.model.GetCasinoGameByIdValue
import casinodata.CasinoDataRepository
import errors.ExceptionError
import androidx.compose.ui.geometry.Offset
import app.altano.DispatchingSuspendLambda
import app.gesture.PointerInputHandler
import app.pointer.PointerGestures
import app.pointer.PointerInputBlock
import app.pointer.PointerScope
import kotlin.coroutines.Continuation
import be.evvaria.meridianbet.core.modelui.CasinoSectionsUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import mapping.ResponseMapper
import kotlinx.coroutines.launch
import result.Failure
import result.ResultEvent
import talberex.CasinoLaunchGameRepository

class CasinoMainViewModel(
    private val casinoDataRepository: CasinoDataRepository,
    private val casinoLaunchGameRepository: CasinoLaunchGameRepository,
) : ViewModel() {
    /** Each value posted here loads that game into gameState. */
    val gameByIdLiveData = MutableLiveData<GetCasinoGameByIdValue>()
    val gameState = MutableStateFlow<ResultEvent?>(null)
    val launchGameState = MutableStateFlow<ResultEvent?>(null)

    init {
        viewModelScope.launch {
            gameByIdLiveData.asFlow().collect { value ->
                gameState.value = ResultEvent.of(casinoDataRepository.fetch(value))
            }
        }
    }

    /** How far the casino page has loaded, in percent. */
    val progress = MutableStateFlow(0)

    fun setProgress(value: Int) {
        progress.value = value
    }

    /** Forgets the loaded games before a reload. */
    fun clear() {
        sectionGames.value = emptyMap()
    }

    /** Each section's games by the lobby index they were loaded for. */
    val sectionGames = MutableStateFlow<Map<Int, ResultEvent>>(emptyMap())

    /** Loads a section's games (kind 8: its games, beside a ViewModelTask). */
    @Suppress("UNCHECKED_CAST")
    fun openSection(index: Int, section: CasinoSectionsUI) =
        viewModelScope.launch(block = DispatchingSuspendLambda(this, index, section, null, 8) as suspend CoroutineScope.() -> Unit)

    /** Loads limit games of the section from offset into sectionGames under index. */
    fun loadGames(index: Int, sectionId: Int, offset: Int, limit: Int) {
        viewModelScope.launch {
            val result = try {
                ResponseMapper(casinoDataRepository.client.api.getSectionGames(sectionId, offset / limit, limit), 17).toResult()
            } catch (e: Exception) {
                Failure(ExceptionError(e))
            }
            sectionGames.update { it + (index to ResultEvent.of(result)) }
        }
    }

    /** Where the player last pressed on the screen. */
    val lastPress = MutableStateFlow<Offset?>(null)

    /** Each gesture of the screen tells lastPress where it pressed down. */
    fun handlePointerInput(scope: PointerScope, continuation: Continuation<Any?>): Any? =
        PointerGestures.runGestures(scope, PointerInputBlock(2, PointerInputHandler { lastPress.value = it }, null), continuation)

    fun launchGame(value: CasinoLaunchGameValue) {
        viewModelScope.launch {
            val result = try {
                casinoLaunchGameRepository.launchGame(value)
            } catch (e: Exception) {
                Failure(ExceptionError(e))
            }
            launchGameState.value = ResultEvent.of(result)
        }
    }
}
