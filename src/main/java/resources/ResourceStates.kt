package resources

import result.ReportResult
import result.ReportResultData
import result.ReportResultError

object ResourceStates {
    /** A result of the family: the error when there is one, else data with its status (1 loading, which carries none; 2 data). */
    @JvmStatic
    fun of(status: Int, data: Any?, error: Any?): ReportResult = if (error != null) ReportResultError(error) else ReportResultData(data.takeIf { status != 1 }, status)
}
