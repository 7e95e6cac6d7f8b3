/*
 * Builds one radio button per option of the activity-scoped LiveSportViewModel inside the
 * SheetHolder dialog. A tap first sets the sheet's confirm callback to that option, then runs
 * DispatchedCallable kind 10 on the dialog.
 */
package live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.dispatch2.DispatchedCallable
import app.viewmodel2.LiveSportViewModel
import dialogs.ConfirmCallback
import sheets.SheetHolder

/**
 * Lists the live sport's filter options with [selectedFilterId] checked in a bottom sheet; a tap confirms the option:
 * its id goes to [onFilterSelected], then the sheet closes.
 */
class ChooseLiveFilterBottomSheet : DialogFragment() {
    /**
     * Receives the confirmed option's id.
     */
    var onFilterSelected: ((Any?) -> Unit)? = null
    /**
     * The option whose id equals this value is shown checked. The default 0 checks the option with
     * id 0, if there is one.
     */
    var selectedFilterId = 0
    /**
     * Activity-scoped, so the sheet reads the same filter options as the screen that opened it.
     */
    private val live: LiveSportViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?) = SheetHolder(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        live.filterOptions.forEach { option ->
            list.addView(RadioButton(requireContext()).apply {
                // labelKey is looked up as a string resource name in the app's package at runtime,
                // so it must name an existing string.
                text = getString(resources.getIdentifier(option.labelKey, "string", requireContext().packageName))
                isChecked = option.id == selectedFilterId
                // The callback is replaced on every tap before the dispatch, so the confirmation
                // always carries the option tapped last.
                setOnClickListener {
                    (dialog as SheetHolder).callback = ConfirmCallback { onFilterSelected?.invoke(option.id) }
                    DispatchedCallable(dialog, 10)()
                }
            })
        }
        return list
    }
}
