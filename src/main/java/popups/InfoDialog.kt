package popups

import android.app.Dialog
import android.content.Context

/** An information popup closed by its button. */
class InfoDialog(context: Context) : Dialog(context)
