/*
 * Drives the report search dialog, which HomeActivity opens from the "screen" extra "report",
 * against a TestBackend serving casino transactions dated by daysAgo. The tests cover the default
 * seven-day range and its request, a picked from date used by the next search, a chosen preset
 * period, and empty and failing answers. Every test reopens the activity through open(), which
 * first restarts the backend on that test's data. ScreenText.settle waits for the asynchronous
 * loads before each assertion.
 */
package app.ui.report

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import app.ScreenText
import app.TestBackend
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.DateFormat
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class ReportSearchDialogTest {
    private var backend = TestBackend.start(DATA)

    @After
    fun stop() = backend.stop()

    /**
     * The dialog searches as soon as it opens, so the backend must hold this data before the
     * activity is built.
     */
    private fun open(data: String = DATA): ReportSearchDialog {
        backend.stop()
        backend = TestBackend.start(data)
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("screen", "report")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // The dialog is found by its fragment tag, "report".
        return activity.supportFragmentManager.findFragmentByTag("report") as ReportSearchDialog
    }

    @Test
    fun opensOnTheLastSevenDaysAndListsTheirTransactions() {
        val dialog = open()
        val binding = dialog.binding
        val format = DateFormat.getDateInstance()
        // Seven days back from now, in the default date format used by the from field.
        val weekAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -7) }.time
        assertEquals(format.format(weekAgo), binding.datePickers.fromPicker.input.text.toString())
        assertEquals(format.format(java.util.Date()), binding.datePickers.toPicker.input.text.toString())
        // The from field takes no focus; it is changed through the picker dialog that a click
        // opens.
        assertFalse(binding.datePickers.fromPicker.input.isFocusable)
        // Rows 1 and 2 are 1 and 3 days old and fall inside seven days, while row 3 at 20 days
        // does not, so two rows are expected.
        ScreenText.settle { binding.results.adapter!!.itemCount == 2 }
        assertTrue(binding.searchButton.isEnabled)
        assertEquals(View.GONE, binding.noResultsFound.visibility)
        assertTrue(ScreenText.lines().containsAll(listOf("Casino transactions", "Lucky Fruits", "12.5")))
        val request = backend.requests.single { it.startsWith("GET /casino/") }
        // The from parameter is the filter's from date in epoch milliseconds.
        assertTrue(request, request.startsWith("GET /casino/transactions?from=${dialog.viewModel.filter.from.time}&to="))
    }

    @Test
    fun pickedDatesBecomeTheRangeOfTheNextSearch() {
        val dialog = open()
        val binding = dialog.binding
        // Waits until the first search has finished and re-enabled the button before the picker is
        // touched.
        ScreenText.settle { binding.searchButton.isEnabled }
        binding.datePickers.fromPicker.input.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker cannot go earlier than the filter's minDate.
        assertEquals(dialog.viewModel.filter.minDate.time, picker.datePicker.minDate)
        // It opens at the field's date.
        val weekAgo = Calendar.getInstance().apply { time = dialog.viewModel.filter.from }
        assertEquals(listOf(weekAgo[Calendar.YEAR], weekAgo[Calendar.MONTH], weekAgo[Calendar.DAY_OF_MONTH]), picker.datePicker.run { listOf(year, month, dayOfMonth) })
        val picked = GregorianCalendar(2026, 0, 2)
        // updateDate only moves the picker; the date reaches the filter when the positive button
        // is clicked.
        picker.updateDate(2026, 0, 2)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ScreenText.settle { dialog.viewModel.filter.from == picked.time }
        assertEquals(DateFormat.getDateInstance().format(picked.time), binding.datePickers.fromPicker.input.text.toString())
        binding.searchButton.performClick()
        // The button is disabled as soon as the search is sent, and the settle below waits for
        // both the second request and the button being enabled again.
        assertFalse(binding.searchButton.isEnabled)
        ScreenText.settle { backend.requests.count { it.startsWith("GET /casino/") } == 2 && binding.searchButton.isEnabled }
        assertTrue(backend.requests.last { it.startsWith("GET /casino/") }.startsWith("GET /casino/transactions?from=${picked.timeInMillis}&to="))
        binding.header.closeButton.performClick()
        // Closing may still be in progress, so a dialog that is being removed passes as well as
        // one already detached.
        ScreenText.settle { dialog.isRemoving || !dialog.isAdded }
    }

    @Test
    fun aChosenPeriodIsTheOneSearched() {
        val dialog = open()
        ScreenText.settle { dialog.binding.results.adapter!!.itemCount == 2 }
        ScreenText.click("Choose a period")
        ScreenText.settle { "Last 30 days" in ScreenText.lines() }
        ScreenText.click("Last 30 days")
        // Choosing the period only sets the help text; the results change after Search is clicked.
        ScreenText.settle { dialog.binding.searchHelp.text == "Last 30 days" }
        ScreenText.click("Search")
        // Thirty days also take in the 20-day-old row, so three rows are expected.
        ScreenText.settle { dialog.binding.results.adapter!!.itemCount == 3 }
        val monthAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -30) }.time
        assertEquals(DateFormat.getDateInstance().format(monthAgo), dialog.binding.datePickers.fromPicker.input.text.toString())
    }

    @Test
    fun emptyAnswerShowsNoResultsAndAFailureIsReported() {
        // Only the rows array is emptied; the rest of DATA stays as it is.
        val empty = open(DATA.replace(ROWS, "[]"))
        ScreenText.settle { empty.binding.noResultsFound.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.binding.noResultExplanation.visibility)
        assertTrue(empty.binding.searchButton.isEnabled)
        // Cancel closes this dialog before the second open builds a new activity.
        empty.binding.cancelButton.performClick()
        ScreenText.settle { !empty.isAdded }

        // "{}" answers no path, so the search fails: the general error string appears as a toast
        // and the button stays disabled.
        val failing = open("{}")
        val error = RuntimeEnvironment.getApplication().getString(R.string.error_general)
        ScreenText.settle { ShadowToast.getTextOfLatestToast() == error }
        assertFalse(failing.binding.searchButton.isEnabled)
    }

    companion object {
        /**
         * The rows are 1, 3 and 20 days old, which the seven- and thirty-day ranges split into two
         * and three results.
         */
        const val ROWS = """[{"id": 1, "daysAgo": 1, "game": "Lucky Fruits", "amount": -5.0},
            {"id": 2, "daysAgo": 3, "game": "Lucky Fruits", "amount": 12.5}, {"id": 3, "daysAgo": 20, "game": "Gold Rush", "amount": 4.0}]"""
        const val DATA = """{"casino/transactions": $ROWS}"""
    }
}
