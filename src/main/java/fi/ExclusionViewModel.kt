package fi

import androidx.lifecycle.ViewModel

/**
 * Self-exclusion choice: the option picked ([selectedOption]), one waiting to be confirmed
 * ([pendingOption]), the exclusion in force ([currentValue]) and the value to send ([selectedValue]).
 */
class ExclusionViewModel : ViewModel() {
    var selectedOption: String? = null
    var pendingOption: String? = null
    var currentValue: String? = null
    var selectedValue: String? = null

    /** Something other than the exclusion in force is picked. */
    fun canSave() = selectedOption != null && selectedOption != currentValue
}
