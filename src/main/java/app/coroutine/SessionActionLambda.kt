package app.coroutine

import be.evvaria.meridianbet.core.room.model.OAuthModel
import be.evvaria.meridianbet.core.usecase.model.CheckUnicoFaceRecognitionValue
import be.evvaria.meridianbet.core.usecase.model.DeleteAutoCashOutValue
import liveresults.LiveResults as LiveDataResults
import result.ReportResult as UseCaseResult
import app.viewmodel2.FaceRecognitionViewModel
import app.viewmodel2.PromotionContinuation

// Emits a release or cancel interaction for the pending press and then clears it.
internal suspend fun runLoadingAction(source: s1.z0_2, flag: Boolean, extra: x0.i?) {
    // A null value means no press is pending, so nothing is emitted and the source stays
    // untouched.
    val value = source.value as x0.k_2?
    if (value != null) {
        // Both branches wrap the same pending value; flag only picks which interaction type is
        // built.
        val interaction: x0.h_2 = if (flag) x0.l_2(value) else x0.j_2(value)
        // With a null extra the interaction is dropped, but the pending value is still cleared
        // below.
        extra?.a(interaction)
        // Clearing the value makes a repeated call a no-op until a new press is stored.
        source.value = null
    }
}

internal suspend fun runDeleteAutoCashOut(promotion: PromotionContinuation, key: String, flag: Boolean) {
    val target = promotion.deleteAutoCashOutResult
    val result = promotion.cashOutRepository.deleteAutoCashOut(DeleteAutoCashOutValue(key, flag))
    // The repository result is published to deleteAutoCashOutResult for observers.
    LiveDataResults.post(result as UseCaseResult, target)
}

internal suspend fun runUnicoCheck(viewModel: FaceRecognitionViewModel, input: String, flag: Boolean, model: OAuthModel?) {
    val repository = viewModel.faceRecognitionRepository
    val result = repository.checkUnicoFaceRecognition(CheckUnicoFaceRecognitionValue(input, flag, model))
    LiveDataResults.post(result as UseCaseResult, viewModel.faceRecognitionResult)
}
