// Stand-in for zxing-android-embedded's DecoderThread under the name the code uses: its lock (h), running flag (b) and result handler (a).
package nv

import android.os.Handler

class l_2(@JvmField val a: Handler) {
    @JvmField val h = Any()
    @JvmField var b = true
}
