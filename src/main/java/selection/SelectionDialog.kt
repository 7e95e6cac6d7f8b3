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
 * [onSelected] and the dialog closes. Clear drops the selection.
 */
class SelectionDialog : DialogFragment() {
    var items: List<SelectionItem> = emptyList()
    var selection: SelectionItem? = null
    var onSelected: (SelectionItem) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val onPick = CallbackDispatcher(this, 12)
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(items.map { it.label }.toTypedArray(), items.indexOf(selection)) { _, which -> onPick(items[which]) }
            .setNeutralButton(R.string.selection_clear) { _, _ -> ActionHandler(this, 19)(null) }
            .create()
    }

    /** Checks [item] in the list, or nothing for null. */
    fun applySelection(item: SelectionItem?) {
        val list = (dialog as? AlertDialog)?.listView ?: return
        list.clearChoices()
        if (item != null) list.setItemChecked(items.indexOf(item), true)
    }
}

data class SelectionItem(val id: String, val label: String)
