// Stand-in for concurrent-futures' completer under the name the code uses: a callback completed once a job ends.
package async

fun interface ContinuationCallback {
    fun complete(value: Any?)
}

class ContinuationHelper
