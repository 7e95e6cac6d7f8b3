package sheets

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import dialogs.ConfirmCallback

/** A bottom sheet whose confirm button tells [callback]. */
class SheetHolder(context: Context) : BottomSheetDialog(context) {
    var callback: ConfirmCallback? = null
}
