package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import be.evvaria.meridianbet.core.usecase.model.CasinoLaunchGameValue
import be.evvaria.meridianbet.core.usecase.model.GetCasinoGameByIdValue
import casinodata.CasinoDataRepository
import errors.ExceptionError
import kotlinx.coroutines.flow.MutableStateFlow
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
