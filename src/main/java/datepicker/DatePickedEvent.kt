package datepicker

/** A date picked in a date picker dialog; [month] counts from 0 as in DatePicker. */
data class DatePickedEvent(val year: Int, val month: Int, val day: Int)
