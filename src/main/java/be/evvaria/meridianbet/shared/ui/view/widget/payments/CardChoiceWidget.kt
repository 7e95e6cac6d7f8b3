package be.evvaria.meridianbet.shared.ui.view.widget.payments

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.sdk.getidlib.ui.features.video_recording.e_2

/** The player's saved cards of one provider; a tapped card goes to [onCardClick] through e_2([kind]). */
abstract class CardChoiceWidget<T : Any>(context: Context, attrs: AttributeSet?, private val kind: Int) :
    LinearLayout(context, attrs) {
    var onCardClick: ((T) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    abstract fun label(card: T): String

    fun setCards(cards: List<T>) {
        removeAllViews()
        cards.forEach { card ->
            addView(TextView(context).apply {
                text = label(card)
                setOnClickListener(e_2(kind, this@CardChoiceWidget, card))
            })
        }
    }
}
