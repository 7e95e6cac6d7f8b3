// Join: Modifier.verticalScroll under the name the code uses.
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

object f4_2 {
    @JvmStatic
    fun E(modifier: Modifier, state: ScrollState) = modifier.verticalScroll(state)
}
