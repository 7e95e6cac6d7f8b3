/*
 * selectCountry stores the country in selected before calling onSelected, so the callback can
 * already read it from the picker. The default onSelected does nothing until it is replaced.
 */
package countries

import be.evvaria.meridianbet.core.room.model.AllowedCountriesModel

/** Keeps the country picked for a form. */
class CountryPicker {
    var selected: AllowedCountriesModel? = null
    var onSelected: (AllowedCountriesModel) -> Unit = {}

    companion object {
        @JvmStatic
        fun selectCountry(picker: CountryPicker, country: AllowedCountriesModel, mask: Int) {
            picker.selected = country
            picker.onSelected(country)
        }
    }
}
