// Join: TextRange.max under the name the code uses.
package app.text.layout

import androidx.compose.ui.text.TextRange

object TextRanges {
    fun max(range: TextRange) = range.max
}
