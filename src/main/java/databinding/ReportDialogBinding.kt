/*
 * The date-picker and header bindings are built from their include roots first. Then the dialog's
 * own buttons, empty-state texts, search help and results list are found from the root. Each
 * lookup runs once, at construction, and throws if an id is absent, so any layout change must keep
 * every id.
 */
package databinding

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.shared.ui.view.widget.time.ChooseTimeWidget
import be.evvaria.meridianbet.shared.ui.view.widget.time.DefaultDatePickerWidget

/** Views of layout report_dialog. */
class ReportDialogBinding(val root: View) {
    /**
     * The include root is found in this layout, and DatePickersBinding then looks for both pickers
     * only beneath it. Each picker id must therefore sit inside the datePickers view.
     */
    val datePickers = DatePickersBinding(ViewCompat.requireViewById(root, R.id.datePickers))
    val header = DialogHeaderBinding(ViewCompat.requireViewById(root, R.id.header))
    val searchButton: Button = ViewCompat.requireViewById(root, R.id.searchButton)
    val cancelButton: Button = ViewCompat.requireViewById(root, R.id.cancelButton)
    val noResultsFound: TextView = ViewCompat.requireViewById(root, R.id.noResultsFound)
    val noResultExplanation: TextView = ViewCompat.requireViewById(root, R.id.noResultExplanation)
    val searchHelp: ChooseTimeWidget = ViewCompat.requireViewById(root, R.id.searchHelp)
    val searchHelpInstruction: TextView = ViewCompat.requireViewById(root, R.id.searchHelpInstruction)
    val results: RecyclerView = ViewCompat.requireViewById(root, R.id.results)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            ReportDialogBinding(inflater.inflate(R.layout.report_dialog, parent, false))
    }
}

/** Views of layout report_date_pickers. */
class DatePickersBinding(val root: View) {
    val fromPicker: DefaultDatePickerWidget = ViewCompat.requireViewById(root, R.id.fromPicker)
    val toPicker: DefaultDatePickerWidget = ViewCompat.requireViewById(root, R.id.toPicker)
}

/** Views of layout dialog_header. */
class DialogHeaderBinding(val root: View) {
    /**
     * The lookup runs only under the header's root, so a title id elsewhere in the dialog is not
     * picked up.
     */
    val title: TextView = ViewCompat.requireViewById(root, R.id.title)
    val closeButton: View = ViewCompat.requireViewById(root, R.id.closeButton)
}
