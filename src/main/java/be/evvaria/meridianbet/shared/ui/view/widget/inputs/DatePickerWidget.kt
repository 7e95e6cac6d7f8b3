package be.evvaria.meridianbet.shared.ui.view.widget.inputs

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import be.evvaria.meridianbet.core.modelui.DefaultEditTextUI
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/** Labelled date field: a tap opens a date picker that starts at [setMinDate]. */
class DatePickerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val label = TextView(context)
    val input = EditText(context)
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
    }

    fun setup(ui: DefaultEditTextUI) = label.setText(ui.label)

    fun setMinDate(date: Date) {
        minDate = date
    }

    fun setValue(text: String) = input.setText(text)

    fun setDateListener(listener: (Date) -> Unit) {
        dateListener = listener
    }

    fun openPicker() {
        val now = Calendar.getInstance()
        DatePickerDialog(context, { _, year, month, day ->
            dateListener?.invoke(GregorianCalendar(year, month, day).time)
        }, now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH]).apply {
            minDate?.let { datePicker.minDate = it.time }
        }.show()
    }
}
