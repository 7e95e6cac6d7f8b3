/*
 * Runs a face-recognition check for a process through runUnicoCheck, on Dispatchers.IO in
 * viewModelScope, passing it the view model and the call's arguments.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.runUnicoCheck
import be.evvaria.meridianbet.core.room.model.OAuthModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.PlayerRepository
import result.ReportResultState

/** Identity check by face: [faceRecognitionResult] holds the backend's verdict on a finished process. */
class FaceRecognitionViewModel(val faceRecognitionRepository: PlayerRepository) : ViewModel() {
    val faceRecognitionResult = MutableLiveData<ReportResultState>()

    /**
     * oAuth may be null. The returned Job is cancelled when the view model is cleared.
     */
    fun checkUnico(processId: String, registration: Boolean, oAuth: OAuthModel?) =
        viewModelScope.launch(Dispatchers.IO) { runUnicoCheck(this@FaceRecognitionViewModel, processId, registration, oAuth) }
}
