// Join: InputContentInfoCompat's API-25 impl under the name the code uses: the platform InputContentInfo.
package j5

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class g_2(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
    val info = InputContentInfo(contentUri, description, linkUri)
}
