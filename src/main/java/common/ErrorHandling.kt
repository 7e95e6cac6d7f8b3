package common

import android.widget.Toast
import androidx.fragment.app.Fragment
import be.evvaria.meridianbet.common.R

/** Tells the user that a request failed. */
fun Fragment.handleError(error: Any?) {
    Toast.makeText(requireContext(), R.string.error_general, Toast.LENGTH_LONG).show()
}
