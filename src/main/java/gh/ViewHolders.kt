/*
 * Plain holders that pass the views of a payment card, the exclusion widget and a PellaDex details
 * card to their click listeners.
 */
package gh

import android.view.View
import android.widget.Button
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.shared.ui.view.widget.limit.ExclusionWidget
import com.google.android.material.card.MaterialCardView
import androidx.core.view.ViewCompat

/** A payment method button inside its card (layout payment_method). */
class ButtonViewHolder(root: View) {
    /**
     * requireViewById throws IllegalArgumentException when the id is missing, so a wrong layout
     * fails when the holder is built.
     */
    val card: View = ViewCompat.requireViewById<MaterialCardView>(root, R.id.card)
    val button: View = ViewCompat.requireViewById<Button>(root, R.id.button)
}

/**
 * Lets the clear listener reach the exclusion widget.
 */
class ExclusionViewHolder(val exclusionWidget: ExclusionWidget)

class PellaDexViewHolder(val details: MaterialCardView)
