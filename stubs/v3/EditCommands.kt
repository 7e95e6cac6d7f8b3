// Join: v3.* are Compose's text-input edit commands (androidx.compose.ui.text.input) under the names the code uses.
package v3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.SetComposingTextCommand

typealias g_2 = androidx.compose.ui.text.input.EditCommand
typealias a_2 = CommitTextCommand
typealias v_2 = SetComposingTextCommand
typealias d_2 = androidx.compose.ui.text.input.DeleteAllCommand
typealias h_2 = androidx.compose.ui.text.input.FinishComposingTextCommand
typealias f_2 = androidx.compose.ui.text.input.SetComposingRegionCommand
typealias u_2 = androidx.compose.ui.text.input.DeleteSurroundingTextCommand
typealias e_2 = androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
typealias w_2 = androidx.compose.ui.text.input.SetSelectionCommand

val CommitTextCommand.a: AnnotatedString get() = annotatedString
val CommitTextCommand.b: Int get() = newCursorPosition
val SetComposingTextCommand.a: AnnotatedString get() = annotatedString
val SetComposingTextCommand.b: Int get() = newCursorPosition
val AnnotatedString.e: String get() = text
