package app.ui.report

import androidx.fragment.app.DialogFragment
import viewmodel.screenViewModelFactory

/** Dialog base of the report screens: texts are read through [translate]. */
open class BaseDialogFragment : DialogFragment() {
    fun translate(id: Int): CharSequence = getText(id)

    override val defaultViewModelProviderFactory get() = screenViewModelFactory()
}
