/*
 * Outcome of a report: Success with optional data of any type, or Error with an optional error
 * value.
 */
package dh

/**
 * Sealed, so a when over Success and Error covers every case.
 */
sealed class ReportResultState {
    class Success<T>(val data: T?) : ReportResultState()
    class Error(val error: Any?) : ReportResultState()
}
