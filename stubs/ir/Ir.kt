// Stand-ins under the names the code uses: Crashlytics' analytics event receiver (b_2) and a class merged from
// InputContentInfoCompat's base impl and a graphics layer (c_2).
package ir

import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle

interface b_2 {
    fun m(bundle: Bundle, name: String)
}

class c_2(val contentUri: Uri?, val description: ClipDescription?, val linkUri: Uri?, val kind: Int) {
    /** As the draw transform's layer: the references drawn into it. */
    val layers = ArrayList<Any?>()

    fun v() = this

    fun d(reference: Any?) {
        layers += reference
    }
}
