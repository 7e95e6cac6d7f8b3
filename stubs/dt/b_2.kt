// Join: ZXing's BitMatrix under a shrunk name.
package dt

typealias b_2 = com.google.zxing.common.BitMatrix
