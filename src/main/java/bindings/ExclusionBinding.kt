/*
 * Looks up the exclusion widget, option picker and save and clear buttons of the exclusion layout.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ViewCompat
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.shared.ui.view.widget.limit.ExclusionWidget
import inputs.OptionPickerWidget

/** Views of layout exclusion. */
class ExclusionBinding(val root: View) {
    /**
     * A custom widget type, found by id like the rest.
     */
    val exclusionWidget: ExclusionWidget = ViewCompat.requireViewById(root, R.id.exclusionWidget)
    val optionPicker: OptionPickerWidget = ViewCompat.requireViewById(root, R.id.optionPicker)
    val saveButton: Button = ViewCompat.requireViewById(root, R.id.saveButton)
    /**
     * Each lookup throws IllegalArgumentException when its id is missing.
     */
    val clearButton: Button = ViewCompat.requireViewById(root, R.id.clearButton)

    companion object {
        // Not attached by default, so the caller adds the root.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            ExclusionBinding(inflater.inflate(R.layout.exclusion, parent, attach))
    }
}
