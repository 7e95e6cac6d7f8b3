package filters

/** The sport time filter changed: the selected date and which mode (time or date) is on. */
data class SportTimeFilterEvent(val date: String, val isTime: Boolean, val isDate: Boolean)
