// Stand-ins for DataStore's write side under the names the code uses: its storage connection (f1_2), the store (a0_2: connection j,
// cache h) and the multi-process coordinator (s0_2).
package o5

import java.io.File
import kotlin.coroutines.CoroutineContext

class f1_2 {
    var closed = false

    fun close() {
        closed = true
    }
}

class a0_2(@JvmField val j: Lazy<f1_2>, @JvmField val h: app.coroutine.CallbackHub)

data class s0_2(val file: File, val context: CoroutineContext)
