package selection

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.callbacks.CallbackDispatcher
import app.ui.report.ActionHandler
import be.evvaria.meridianbet.common.R

/**
 * A list to pick one item from, with the current [selection] checked; the pick goes to
 * [onSelected] and the dialog closes. Clear drops the selection, tells [onCleared] and keeps the dialog open.
 */
class SelectionDialog : DialogFragment() {
    var items: List<SelectionItem> = emptyList()
    var selection: SelectionItem? = null
    var onSelected: (SelectionItem) -> Unit = {}
    var onCleared: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val onPick = CallbackDispatcher(this, 12)
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(items.map { it.label }.toTypedArray(), items.indexOf(selection)) { _, which -> onPick(items[which]) }
            .setNeutralButton(R.string.selection_clear, null)
            .create().apply {
                // A button's own listener closes the dialog; Clear's is set once shown, so the dialog stays.
                setOnShowListener { getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener { ActionHandler(this@SelectionDialog, 19)(null); onCleared() } }
            }
    }

    /** Checks [item] in the list, or nothing for null. */
    fun applySelection(item: SelectionItem?) {
        val list = (dialog as? AlertDialog)?.listView ?: return
        list.clearChoices()
        if (item != null) list.setItemChecked(items.indexOf(item), true)
    }
}

data class SelectionItem(val id: String, val label: String)
