// Stand-in for media3's API-29 AudioAttributes helper under the name the code uses: f allows capture by all apps.
package com.sumsub.sns.internal.features.presentation.videoident.service

import android.media.AudioAttributes
import androidx.annotation.RequiresApi

object a_2 {
    @RequiresApi(29)
    @JvmStatic
    fun f(builder: AudioAttributes.Builder) = builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL)
}
