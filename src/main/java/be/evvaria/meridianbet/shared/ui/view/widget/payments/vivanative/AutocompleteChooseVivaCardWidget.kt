/*
 * Viva native cards in the shared card list, using dispatch kind 27, with each row labelled by the
 * card's masked number.
 */
package be.evvaria.meridianbet.shared.ui.view.widget.payments.vivanative

import android.content.Context
import android.util.AttributeSet
import be.evvaria.meridianbet.core.modelui.VivaNativeCardUI
import be.evvaria.meridianbet.shared.ui.view.widget.payments.CardChoiceWidget

class AutocompleteChooseVivaCardWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardChoiceWidget<VivaNativeCardUI>(context, attrs, 27) {
    override fun label(card: VivaNativeCardUI) = card.maskedNumber
}
