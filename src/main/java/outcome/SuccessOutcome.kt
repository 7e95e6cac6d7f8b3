package outcome

/** A successful outcome is the result family's data. */
typealias SuccessOutcome = result.ReportResultData
