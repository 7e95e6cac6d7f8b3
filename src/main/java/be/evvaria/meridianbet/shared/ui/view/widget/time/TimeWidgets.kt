package be.evvaria.meridianbet.shared.ui.view.widget.time

import android.content.Context
import android.widget.TextView
import be.evvaria.meridianbet.core.modelui.ChooseTimeUI
import datepicker.DatePickedEvent

/** A time filter; shows the chosen time and tells [onTimeSelected]. */
class ChooseTimeWidget(context: Context) : TextView(context) {
    var selected: ChooseTimeUI? = null
    var onTimeSelected: ((ChooseTimeUI) -> Unit)? = null

    fun selectTime(time: ChooseTimeUI) {
        selected = time
        text = time.name
        onTimeSelected?.invoke(time)
    }
}

/** A date field; shows the date picked in its dialog and tells [onDateChanged]. */
class DefaultDatePickerWidget(context: Context) : TextView(context) {
    var date: DatePickedEvent? = null
    var onDateChanged: ((DatePickedEvent) -> Unit)? = null

    fun onDatePicked(event: DatePickedEvent) {
        date = event
        text = "%02d.%02d.%d".format(event.day, event.month + 1, event.year)
        onDateChanged?.invoke(event)
    }
}
