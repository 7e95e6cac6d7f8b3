// Stand-in for media3's API-32 AudioAttributes helpers under the name the code uses: spatialization behavior (k) and flags (e).
package f7

import android.media.AudioAttributes
import android.os.Build
import androidx.annotation.RequiresApi

object j_2 {
    @RequiresApi(32)
    @JvmStatic
    fun k(builder: AudioAttributes.Builder) = builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO)

    @JvmStatic
    fun e(builder: AudioAttributes.Builder) = builder.also { if (Build.VERSION.SDK_INT >= 32) it.setIsContentSpatialized(false) }
}
