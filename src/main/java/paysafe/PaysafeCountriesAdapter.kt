/*
 * Lists Paysafe countries by their country text through TextRowAdapter (given 4); onItemClick
 * receives the tapped country.
 */
package paysafe

import be.evvaria.meridianbet.core.modelui.PaysafeAllowedCountriesUI
import app.ui.clicks.TextRowAdapter

class PaysafeCountriesAdapter(val onItemClick: (PaysafeAllowedCountriesUI) -> Unit) : TextRowAdapter<PaysafeAllowedCountriesUI>(4) {
    override fun label(item: PaysafeAllowedCountriesUI) = item.country
}
