/*
 * Card picker for AllSecure cards, built on CardChoiceWidget with 21 as its third argument; each
 * card is labelled by its masked number.
 */
package be.evvaria.meridianbet.shared.ui.view.widget.allsecure

import android.content.Context
import android.util.AttributeSet
import be.evvaria.meridianbet.core.modelui.AllSecureCardUI
import be.evvaria.meridianbet.shared.ui.view.widget.payments.CardChoiceWidget

class AutocompleteChooseCardWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardChoiceWidget<AllSecureCardUI>(context, attrs, 21) {
    override fun label(card: AllSecureCardUI) = card.maskedNumber
}
