/*
 * Lists allowed countries by name, and row clicks dispatch with kind 0.
 */
package app.ui.clicks

import be.evvaria.meridianbet.core.room.model.AllowedCountriesModel

class AllowedCountriesAdapter(val onItemClick: (AllowedCountriesModel) -> Unit) : TextRowAdapter<AllowedCountriesModel>(0) {
    override fun label(item: AllowedCountriesModel) = item.name
}
