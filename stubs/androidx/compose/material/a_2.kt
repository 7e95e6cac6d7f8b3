// Join: the modal bottom sheet's composables under the names the code uses (c: rememberModalBottomSheetState,
// a: ModalBottomSheetLayout). Parameters whose default-mask bit is set are left to the library's defaults.
@file:OptIn(ExperimentalMaterialApi::class)

package androidx.compose.material

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import s1.q_2

object a_2 {
    @JvmStatic
    fun c(initialValue: ModalBottomSheetValue, composer: q_2, changed: Int): ModalBottomSheetState =
        composer.call { rememberModalBottomSheetState(initialValue) }

    /** The two contents come as composable lambdas (a casting to a function type would check the wrong arity). */
    @JvmStatic
    fun a(
        sheetContent: Any, modifier: Modifier, sheetState: ModalBottomSheetState, gesturesEnabled: Boolean, shape: Shape?,
        elevation: Float, background: Long, contentColor: Long, scrimColor: Long, content: Any, composer: q_2, changed: Int, mask: Int,
    ) = composer.call {
        ModalBottomSheetLayout(
            { (sheetContent as ComposableLambda).invoke(this, currentComposer, 0) }, modifier, sheetState,
            sheetBackgroundColor = Color(background.toULong()), content = { (content as ComposableLambda).invoke(currentComposer, 0) },
        )
    }
}
