package errors

/** A value no branch of a when matched. */
class NoMatchingBranchException(val code: Int) : RuntimeException()
