/*
 * Holds three suspend helpers run from coroutines. The first closes a pending press by emitting
 * Release or Cancel and then clears the stored press. The other two each wait on a repository call
 * and post the result into a live-data target on the view model.
 */
package app.coroutine

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import be.evvaria.meridianbet.core.room.model.OAuthModel
import be.evvaria.meridianbet.core.usecase.model.CheckUnicoFaceRecognitionValue
import be.evvaria.meridianbet.core.usecase.model.DeleteAutoCashOutValue
import liveresults.LiveResults as LiveDataResults
import result.ReportResult as UseCaseResult
import app.viewmodel2.FaceRecognitionViewModel
import app.viewmodel2.PromotionContinuation

// Emits a release or cancel interaction for the pending press and then clears it.
internal suspend fun runLoadingAction(source: MutableState<Any?>, flag: Boolean, extra: MutableInteractionSource?) {
    // A null value means no press is pending, and the function does nothing.
    val value = source.value as PressInteraction.Press?
    if (value != null) {
        val interaction: Interaction = if (flag) PressInteraction.Release(value) else PressInteraction.Cancel(value)
        // Even with no interaction source to emit to, the stored press is cleared.
        extra?.tryEmit(interaction)
        source.value = null
    }
}

/**
 * Wraps key and flag in a request, waits for the repository and posts the result to the
 * promotion's delete target.
 */
internal suspend fun runDeleteAutoCashOut(promotion: PromotionContinuation, key: String, flag: Boolean) {
    val target = promotion.deleteAutoCashOutResult
    val result = promotion.cashOutRepository.deleteAutoCashOut(DeleteAutoCashOutValue(key, flag))
    LiveDataResults.post(result as UseCaseResult, target)
}

/**
 * The model may be null; it is passed through unchanged with input and flag.
 */
internal suspend fun runUnicoCheck(viewModel: FaceRecognitionViewModel, input: String, flag: Boolean, model: OAuthModel?) {
    val repository = viewModel.faceRecognitionRepository
    val result = repository.checkUnicoFaceRecognition(CheckUnicoFaceRecognitionValue(input, flag, model))
    LiveDataResults.post(result as UseCaseResult, viewModel.faceRecognitionResult)
}
