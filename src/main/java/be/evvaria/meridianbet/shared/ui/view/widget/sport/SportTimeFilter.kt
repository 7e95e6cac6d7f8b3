package be.evvaria.meridianbet.shared.ui.view.widget.sport

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.clicks.ClickDispatcher
import extensions.setVisible
import filters.SportTimeFilterEvent

/**
 * Filter of a sport's events by start time: the "time" mode, or the "date" mode with a row of
 * dates to pick from. Changes go to [onFilterChanged].
 */
class SportTimeFilter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var isTimeSelected = true
    var selectedDate = ""
    /** The hour chosen in time mode ("ALL" for any); [time] is the time mode. */
    var hour = "ALL"
    val time get() = isTimeSelected
    var onFilterChanged: ((SportTimeFilterEvent) -> Unit)? = null
    val timeButton = modeButton("time")
    val dateButton = modeButton("date")
    val datesRow = LinearLayout(context)

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            addView(timeButton)
            addView(dateButton)
        })
        addView(datesRow)
        updateTimeSelection()
    }

    private fun modeButton(mode: String) = TextView(context).apply {
        tag = mode
        text = mode
        setOnClickListener(ClickDispatcher(16, this, this@SportTimeFilter))
    }

    fun setDates(dates: List<String>) {
        datesRow.removeAllViews()
        dates.forEach { date ->
            datesRow.addView(TextView(context).apply {
                tag = date
                text = date
                setOnClickListener(ClickDispatcher(17, date, this@SportTimeFilter))
            })
        }
        updateDateSelection()
    }

    fun updateTimeSelection() {
        timeButton.isSelected = isTimeSelected
        dateButton.isSelected = !isTimeSelected
        datesRow.setVisible(!isTimeSelected)
    }

    fun updateDateSelection() {
        for (i in 0 until datesRow.childCount) {
            datesRow.getChildAt(i).run { isSelected = tag == selectedDate }
        }
    }
}
