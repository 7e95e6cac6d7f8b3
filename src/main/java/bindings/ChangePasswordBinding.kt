/*
 * Looks up the code, new password, confirm password, submit button and progress views of the
 * change_password layout.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import be.evvaria.meridianbet.common.R

/** Views of layout change_password. */
class ChangePasswordBinding(val root: View) {
    /**
     * The three inputs are typed as plain View, so callers cast them if they need more.
     */
    val codeInput: View = ViewCompat.requireViewById(root, R.id.codeInput)
    val newPasswordInput: View = ViewCompat.requireViewById(root, R.id.newPasswordInput)
    val confirmPasswordInput: View = ViewCompat.requireViewById(root, R.id.confirmPasswordInput)
    val submitButton: Button = ViewCompat.requireViewById(root, R.id.submitButton)
    /**
     * requireViewById throws IllegalArgumentException when the id is missing.
     */
    val loading: ProgressBar = ViewCompat.requireViewById(root, R.id.loading)

    companion object {
        // Not attached by default, so the caller adds the root.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            ChangePasswordBinding(inflater.inflate(R.layout.change_password, parent, attach))
    }
}
