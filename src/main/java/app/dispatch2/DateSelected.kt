package app.dispatch2

import com.google.android.gms.internal.measurement.l5_2
import java.util.Date

/** The report's "from" picker was set to [date]. */
class FromDateSelected(val date: Date) : l5_2()

/** The report's "to" picker was set to [date]. */
class ToDateSelected(val date: Date) : l5_2()
