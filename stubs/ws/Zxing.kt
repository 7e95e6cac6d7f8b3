// Joins: ZXing's BarcodeFormat (a_2) and a Writer whose l is encode without a size (q_2).
package ws

import com.google.zxing.BarcodeFormat

typealias a_2 = BarcodeFormat

interface q_2 {
    fun l(contents: String?, format: BarcodeFormat?, hints: Map<*, *>?): com.google.zxing.common.BitMatrix
}
