package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import repository.TransactionsRepository
import result.ReportResultState
import java.util.Calendar
import java.util.Date

/** Casino transactions report: the date range in [filter] and the rows of the last search. */
class ReportViewModel(private val repository: TransactionsRepository) : ViewModel() {
    val filter = ReportFilter()
    val resultState = MutableLiveData<ReportResultState>()

    suspend fun fetchTransactions() {
        resultState.postValue(ReportResultState(repository.getCasinoTransactions(filter.from, filter.to)))
    }
}

/** Date range of the report; no date before [minDate] can be searched. */
class ReportFilter {
    var minDate = Date()
    var from = Date()
    var to = Date()

    /** The report reaches back one year. */
    fun calculateMinDate() {
        minDate = daysAgo(365)
    }

    fun setLastSevenDays() {
        from = daysAgo(7)
        to = Date()
    }

    private fun daysAgo(days: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time
}
