package screens

import android.view.View
import extensions.setVisible

/** A screen with a progress bar. */
open class ProgressHolder(val progress: View) {
    fun showProgress(show: Boolean) = progress.setVisible(show)
}

class SecondProgressHolder(progress: View) : ProgressHolder(progress)
