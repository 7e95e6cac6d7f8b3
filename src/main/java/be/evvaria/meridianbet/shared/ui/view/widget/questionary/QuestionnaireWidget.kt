package be.evvaria.meridianbet.shared.ui.view.widget.questionary

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import be.evvaria.meridianbet.core.modelui.question.QuestionnaireItemUI

/** The questions of a questionnaire, one row each; a hidden question's row is gone. */
class QuestionnaireWidget(context: Context) : LinearLayout(context) {
    var items: List<QuestionnaireItemUI>? = null

    init {
        orientation = VERTICAL
    }

    /** Adds a row for each question without one and shows or hides each row as its question says. */
    fun render() {
        items?.forEachIndexed { index, item ->
            if (index >= childCount) addView(QuestionnaireItemView(context, item))
            (getChildAt(index) as? QuestionnaireItemView)?.setVisible(item.visible)
        }
    }
}

class QuestionnaireItemView(context: Context, val item: QuestionnaireItemUI) : TextView(context) {
    init {
        text = item.question
    }

    fun getItemId() = item.id

    fun setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
