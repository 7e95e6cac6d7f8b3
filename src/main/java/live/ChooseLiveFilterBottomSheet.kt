package live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.viewmodel2.LiveSportViewModel

/** Lists the live sport's filter options with [selectedFilterId] checked; the id of the one tapped goes to [onFilterSelected]. */
class ChooseLiveFilterBottomSheet : DialogFragment() {
    var onFilterSelected: ((Any?) -> Unit)? = null
    var selectedFilterId = 0
    private val live: LiveSportViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        live.filterOptions.forEach { option ->
            list.addView(RadioButton(requireContext()).apply {
                text = getString(resources.getIdentifier(option.labelKey, "string", requireContext().packageName))
                isChecked = option.id == selectedFilterId
                setOnClickListener {
                    onFilterSelected?.invoke(option.id)
                    dismiss()
                }
            })
        }
        return list
    }
}
