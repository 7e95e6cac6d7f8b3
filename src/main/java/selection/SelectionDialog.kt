package selection

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.callbacks.CallbackDispatcher

/** A list to pick one item from; the pick goes to [onSelected] and the dialog closes. */
class SelectionDialog : DialogFragment() {
    var items: List<SelectionItem> = emptyList()
    var onSelected: (SelectionItem) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val onPick = CallbackDispatcher(this, 12)
        return AlertDialog.Builder(requireContext())
            .setItems(items.map { it.label }.toTypedArray()) { _, which -> onPick(items[which]) }
            .create()
    }
}

data class SelectionItem(val id: String, val label: String)
