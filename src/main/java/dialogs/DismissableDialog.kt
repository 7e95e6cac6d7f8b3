package dialogs

import android.app.Dialog
import android.content.Context

/** A dialog closed by its own close action. */
class DismissableDialog(context: Context) : Dialog(context)
