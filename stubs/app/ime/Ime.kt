// Stand-ins for Compose's Android IME adapter internals under the names the code uses: a view's input method manager,
// the editor configuration and the session that holds them.
package app.ime

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

class InputMethodBridge(val view: View) {
    fun restartInput() = view.context.getSystemService(InputMethodManager::class.java)?.restartInput(view)
}

class EditorConfig(val imeOptions: Int)

class EditorInfoConfigurer(val config: EditorConfig) {
    fun configure(info: EditorInfo) {
        info.imeOptions = config.imeOptions
    }
}

class PlatformInputSession(val view: View, val configurer: EditorInfoConfigurer, val bridge: InputMethodBridge)

class InputSessionHolder {
    var currentSession: PlatformInputSession? = null
}
