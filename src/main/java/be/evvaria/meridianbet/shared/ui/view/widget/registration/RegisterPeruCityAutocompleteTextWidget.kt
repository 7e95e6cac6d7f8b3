package be.evvaria.meridianbet.shared.ui.view.widget.registration

import be.evvaria.meridianbet.core.modelui.AutocompleteUI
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
    var selected: AutocompleteUI? = null
    var onCitySelected: ((AutocompleteUI) -> Unit)? = null

    init {
        orientation = VERTICAL
        binding.inputContainer.setOnClickListener(ClickDispatcher(11, this, binding))
    }

    /** Shows the chosen city; a pick by the user also closes the suggestions and tells [onCitySelected]. */
    fun setValue(city: AutocompleteUI, picked: Boolean) {
        selected = city
        binding.input.setText(city.name)
        if (picked) {
            isExpanded = false
            binding.suggestionsList.setVisible(false)
            onCitySelected?.invoke(city)
        }
    }

    companion object {
        @JvmStatic
        fun handleClick(widget: RegisterPeruCityAutocompleteTextWidget, binding: PeruCityAutocompleteBinding) {
            widget.isExpanded = !widget.isExpanded
            binding.suggestionsList.setVisible(widget.isExpanded)
        }
    }
}
