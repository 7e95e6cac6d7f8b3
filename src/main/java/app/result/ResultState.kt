package app.result

/** A view model's result is the result family's. */
typealias ResultState = result.ReportResult

/** An error result. */
typealias ErrorValue = result.ReportResultError
