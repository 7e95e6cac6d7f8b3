// Join: RoundedCornerShape(percent) under the name the code uses.
package f1

import androidx.compose.foundation.shape.RoundedCornerShape

object c_2 {
    @JvmStatic
    fun a(percent: Int) = RoundedCornerShape(percent)
}
