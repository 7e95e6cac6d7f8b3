// Join: kotlin.Result's throwOnFailure under the name the code uses (a failure arrives as its boxed Result).
package app.result

object ResultUtils {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
