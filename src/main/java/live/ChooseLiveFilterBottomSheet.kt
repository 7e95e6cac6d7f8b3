package live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import be.evvaria.meridianbet.common.R

/** Lists the live filters with [selectedFilterId] checked; the one tapped goes to [onFilterSelected]. */
class ChooseLiveFilterBottomSheet : DialogFragment() {
    var onFilterSelected: ((Any?) -> Unit)? = null
    var selectedFilterId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        resources.getStringArray(R.array.live_filters).forEachIndexed { id, label ->
            list.addView(RadioButton(requireContext()).apply {
                text = label
                isChecked = id == selectedFilterId
                setOnClickListener {
                    onFilterSelected?.invoke(id)
                    dismiss()
                }
            })
        }
        return list
    }
}
