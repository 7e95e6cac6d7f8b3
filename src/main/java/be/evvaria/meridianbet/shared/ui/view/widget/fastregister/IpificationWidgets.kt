/*
 * Two widgets with the same behaviour and different bindings. Each seeds its phone field with
 * prefix, then passes every later text change as a string to a DispatchLambda built from its kind,
 * the widget and its binding. isComplete changes only through refreshState.
 */
package be.evvaria.meridianbet.shared.ui.view.widget.fastregister

import android.content.Context
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import app.room.DispatchLambda
import bindings.IpificationMtsBinding
import bindings.IpificationTelecomBinding

// Fast registration by phone number: the number field starts with the operator's fixed [prefix],
// which typing can't remove; the widget is complete once a number follows the prefix.

class IpificationMtsWidget(context: Context, @JvmField val prefix: String) : FrameLayout(context) {
    val binding = IpificationMtsBinding(this, EditText(context).also { addView(it) })
    var isComplete = false
        private set

    init {
        binding.phoneInput.setText(prefix)
        val watcher = DispatchLambda(13, this, binding)
        // The listener is attached after setText, so writing the prefix into the field doesn't
        // reach the watcher.
        binding.phoneInput.doAfterTextChanged { watcher.invoke(it.toString()) }
    }

    fun refreshState() {
        // Compares lengths only: with a 4-character prefix, 4 characters give false and 5 give
        // true.
        isComplete = binding.phoneInput.text.length > prefix.length
    }
}

class IpificationTelecomWidget(context: Context, @JvmField val prefix: String) : FrameLayout(context) {
    val binding = IpificationTelecomBinding(this, EditText(context).also { addView(it) })
    var isComplete = false
        private set

    init {
        binding.phoneInput.setText(prefix)
        val watcher = DispatchLambda(14, this, binding)
        binding.phoneInput.doAfterTextChanged { watcher.invoke(it.toString()) }
    }

    fun refreshState() {
        isComplete = binding.phoneInput.text.length > prefix.length
    }
}
