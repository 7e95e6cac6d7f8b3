package app.dispatch2

import android.view.View
import com.google.android.material.card.MaterialCardView
import extensions.setVisible
import java.util.Locale

/** View and amount helpers shared by the payment, ticket and bet-slip widgets. */
object PayoutInfoUtils {
    /** Shows an active (running) view, hides an inactive one. */
    @JvmStatic
    fun setActive(view: View, active: Boolean) {
        view.isActivated = active
        view.setVisible(active)
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    /** Amount typed by the user, with either decimal separator; empty or unreadable text is 0. */
    @JvmStatic
    fun parseAmount(text: String?): Double = text?.replace(',', '.')?.toDoubleOrNull() ?: 0.0

    /** Shows or hides a ticket's early payout info. */
    @JvmStatic
    fun update(info: View, shown: Boolean) = info.setVisible(shown)

    @JvmStatic
    fun setCardSelected(card: MaterialCardView, selected: Boolean) {
        card.isSelected = selected
    }

    /** An amount as shown: two decimals; empty text stays empty. */
    @JvmStatic
    fun formatAmount(text: String): String = if (text.isBlank()) "" else String.format(Locale.US, "%.2f", parseAmount(text))
}
