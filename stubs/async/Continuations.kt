// Stand-in for concurrent-futures' completer as the first commit names it: a callback completed once a job ends.
package async

fun interface ContinuationCallback {
    fun complete(value: Any?)
}

class ContinuationHelper
