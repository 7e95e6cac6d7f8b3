// Joins: foundation-layout types under the names the code uses (PaddingValues; m0_2 builds one from four dp values).
package y0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

typealias l0_2 = PaddingValues

fun m0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
