package be.evvaria.meridianbet.shared.ui.view.widget.registration

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** The registration form's pages, one shown at a time: the child at [currentPage]. */
class RegistrationPagesWidget(context: Context) : FrameLayout(context) {
    var currentPage: Int? = 0

    fun showPage() {
        for (i in 0 until childCount) getChildAt(i).visibility = if (i == currentPage) View.VISIBLE else View.GONE
    }
}
