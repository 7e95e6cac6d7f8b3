package be.evvaria.meridianbet.core.usecase.model

import be.evvaria.meridianbet.core.room.model.OAuthModel

/** Checks the face recognition process [processId]; [oAuth] signs the check in when given. */
data class CheckUnicoFaceRecognitionValue(val processId: String, val registration: Boolean, val oAuth: OAuthModel?)
