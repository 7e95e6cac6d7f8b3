// Join: ZXing's EAN13Writer under the name the code uses; l encodes at the code's natural size.
package nt

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.EAN13Writer

class g_2(val kind: Int) : ws.q_2 {
    private val writer = EAN13Writer()

    @Suppress("UNCHECKED_CAST")
    override fun l(contents: String?, format: BarcodeFormat?, hints: Map<*, *>?): BitMatrix = writer.encode(contents, format, 0, 0, hints as Map<EncodeHintType, *>?)
}
