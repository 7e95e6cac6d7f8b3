/*
 * Monri cards in the shared card list, using dispatch kind 13, with each row labelled by the
 * card's masked number.
 */
package be.evvaria.meridianbet.shared.ui.view.widget.payments.monri

import android.content.Context
import android.util.AttributeSet
import be.evvaria.meridianbet.core.modelui.MonriCardUI
import be.evvaria.meridianbet.shared.ui.view.widget.payments.CardChoiceWidget

class AutocompleteChooseCardMonriWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardChoiceWidget<MonriCardUI>(context, attrs, 13) {
    override fun label(card: MonriCardUI) = card.maskedNumber
}
