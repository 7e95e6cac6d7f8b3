package app.ui.clicks

import be.evvaria.meridianbet.core.modelui.DefaultEditTextUI

/**
 * Lists edit-text entries labelled by their id, with row clicks dispatching kind 1.
 */
class DefaultEditTextAdapter(val onItemClick: (DefaultEditTextUI) -> Unit) : TextRowAdapter<DefaultEditTextUI>(1) {
    override fun label(item: DefaultEditTextUI) = item.id
}
