package dialogs

import android.app.Dialog
import android.content.Context

fun interface ConfirmCallback {
    fun onConfirm()
}

/** A dialog whose confirm button tells [callback]. */
class DialogHolder(context: Context) : Dialog(context) {
    var callback: ConfirmCallback? = null
}
