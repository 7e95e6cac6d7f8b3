// Stand-ins under shrunk names: Crashlytics' analytics event receiver (b_2) and InputContentInfoCompat's base impl (c_2).
package ir

import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle

interface b_2 {
    fun m(bundle: Bundle, name: String)
}

class c_2(val contentUri: Uri, val description: ClipDescription, val linkUri: Uri?, val kind: Int)
