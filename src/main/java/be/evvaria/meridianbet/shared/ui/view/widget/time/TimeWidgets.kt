package be.evvaria.meridianbet.shared.ui.view.widget.time

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.dispatch.ActionDispatcher
import be.evvaria.meridianbet.core.modelui.ChooseTimeUI
import be.evvaria.meridianbet.core.modelui.DefaultEditTextUI
import datepicker.DatePickedEvent
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/** A time filter; shows the chosen time and tells [onTimeSelected]. */
class ChooseTimeWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var selected: ChooseTimeUI? = null
    var onTimeSelected: ((ChooseTimeUI) -> Unit)? = null

    fun selectTime(time: ChooseTimeUI) {
        selected = time
        text = time.name
        onTimeSelected?.invoke(time)
    }
}

/**
 * Labelled date field: a tap on it opens a date picker at the field's date, from [setMinDate] on; the date picked
 * (ActionDispatcher 24) shows in the field and goes to the date listener.
 */
class DefaultDatePickerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val label = TextView(context)
    val input = EditText(context)
    var date: DatePickedEvent? = null
    private var minDate: Date? = null
    private var dateListener: ((Date) -> Unit)? = null

    /** When false the text can't be typed; the date then changes only through the picker. */
    var editable = true
        set(value) {
            field = value
            input.isFocusable = value
            input.isFocusableInTouchMode = value
            input.isCursorVisible = value
        }

    init {
        orientation = VERTICAL
        addView(label)
        addView(input)
        input.setOnClickListener { openPicker() }
        setOnClickListener { openPicker() }
    }

    fun setup(ui: DefaultEditTextUI) = label.setText(ui.label)

    fun setMinDate(date: Date) {
        minDate = date
    }

    fun setValue(text: String) = input.setText(text)

    fun setDateListener(listener: (Date) -> Unit) {
        dateListener = listener
    }

    fun onDatePicked(event: DatePickedEvent) {
        date = event
        val picked = GregorianCalendar(event.year, event.month, event.day).time
        input.setText(DateFormat.getDateInstance().format(picked))
        dateListener?.invoke(picked)
    }

    fun openPicker() {
        // The field shows its date in the default medium style; an unreadable text opens on today.
        val shown = Calendar.getInstance().apply { runCatching { time = DateFormat.getDateInstance().parse(input.text.toString())!! } }
        DatePickerDialog(context, { _, year, month, day -> ActionDispatcher(this, 24)(DatePickedEvent(year, month, day)) },
            shown[Calendar.YEAR], shown[Calendar.MONTH], shown[Calendar.DAY_OF_MONTH]).apply {
            minDate?.let { datePicker.minDate = it.time }
        }.show()
    }
}
