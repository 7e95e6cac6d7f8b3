/*
 * Resolves the code input, submit button and progress bar of an inflated verification_view tree at
 * construction; an absent id makes requireViewById throw there.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import be.evvaria.meridianbet.common.R

/** Views of layout verification_view. */
class VerificationViewBinding(val root: View) {
    /**
     * Typed as plain View, so code reaching these two fields sees only View members and needs a
     * cast for anything more.
     */
    val codeInput: View = ViewCompat.requireViewById(root, R.id.codeInput)
    val submitButton: View = ViewCompat.requireViewById(root, R.id.submitButton)
    val loading: ProgressBar = ViewCompat.requireViewById(root, R.id.loading)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            VerificationViewBinding(inflater.inflate(R.layout.verification_view, parent, attach))
    }
}
