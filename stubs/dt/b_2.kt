// Join: ZXing's BitMatrix under the name the code uses.
package dt

typealias b_2 = com.google.zxing.common.BitMatrix
