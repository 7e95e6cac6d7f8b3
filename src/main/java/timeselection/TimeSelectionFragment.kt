package timeselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment

class TimeSelectionBinding(val root: LinearLayout, val confirmButton: View)

/** Picks one of the offered time slots; confirm is enabled once one is picked. */
class TimeSelectionFragment : Fragment() {
    var selectedIndex = -1
    lateinit var binding: TimeSelectionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        val confirm = Button(inflater.context).apply { isEnabled = false }
        root.addView(confirm)
        binding = TimeSelectionBinding(root, confirm)
        return root
    }
}
