package installer

import android.content.Context
import android.net.Uri

/**
 * Holds what an update step works with. The APK clean-up (DispatchingSuspendLambda kind 6) reads a Context, -, the
 * ApkStorage; the update check (kind 19) reads the update repository, the ApkStorage and the prompt holder.
 */
class UpdateCoordinator(val first: Any?, val second: Any?, val third: Any?) {
    /** Whether the file behind uri can still be opened (first is a Context). */
    fun uriExists(uri: Uri): Boolean = try {
        (first as Context).contentResolver.openInputStream(uri)?.close() != null
    } catch (e: Exception) {
        false
    }
}
