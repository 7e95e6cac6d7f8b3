package be.evvaria.meridianbet.shared.ui.view.widget.payments

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.sdk.getidlib.ui.features.video_recording.DispatchingClickListener

/** The player's saved cards of one provider; a tapped card goes to [onCardClick] through DispatchingClickListener([kind]). */
abstract class CardChoiceWidget<T : Any>(context: Context, attrs: AttributeSet?, private val kind: Int) :
    LinearLayout(context, attrs) {
    var onCardClick: ((T) -> Unit)? = null
    /** The card last tapped, the one a delete is asked for. */
    var tapped: T? = null
    private var cards = emptyList<T>()

    init {
        orientation = VERTICAL
    }

    abstract fun label(card: T): String

    fun setCards(cards: List<T>) {
        this.cards = cards
        removeAllViews()
        cards.forEach { card ->
            addView(TextView(context).apply {
                text = label(card)
                setOnClickListener(DispatchingClickListener(kind, this@CardChoiceWidget, card))
            })
        }
    }

    /** Drops the tapped card from the list: its delete went through. */
    fun dropTapped() = setCards(cards.filter { it != tapped })
}
