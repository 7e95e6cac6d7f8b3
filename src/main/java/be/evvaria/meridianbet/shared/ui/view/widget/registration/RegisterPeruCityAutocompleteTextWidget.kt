package be.evvaria.meridianbet.shared.ui.view.widget.registration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.clicks.ClickDispatcher
import bindings.PeruCityAutocompleteBinding
import extensions.setVisible

/** City field of the registration form; a tap on it opens or closes the city suggestions. */
class RegisterPeruCityAutocompleteTextWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val binding = PeruCityAutocompleteBinding.inflate(LayoutInflater.from(context), this, true)
    var isExpanded = false

    init {
        orientation = VERTICAL
        binding.inputContainer.setOnClickListener(ClickDispatcher(11, this, binding))
    }

    companion object {
        @JvmStatic
        fun handleClick(widget: RegisterPeruCityAutocompleteTextWidget, binding: PeruCityAutocompleteBinding) {
            widget.isExpanded = !widget.isExpanded
            binding.suggestionsList.setVisible(widget.isExpanded)
        }
    }
}
