// Joins: Compose's ColorSpace (c_2) and ColorSpaces.Oklab (d_2.x) under the names the code uses.
package o2

import androidx.compose.ui.graphics.colorspace.ColorSpaces

typealias c_2 = androidx.compose.ui.graphics.colorspace.ColorSpace

object d_2 {
    @JvmField val x = ColorSpaces.Oklab
}
