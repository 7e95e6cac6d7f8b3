/*
 * Sorts allowed countries by comparing their country values with that type's own compareTo order.
 */
package androidx.recyclerview.widget

import be.evvaria.meridianbet.core.modelui.PaysafeAllowedCountriesUI

/** Kind 27: orders allowed countries by name. */
class CountryNameComparator(val kind: Int) : Comparator<PaysafeAllowedCountriesUI> {
    override fun compare(a: PaysafeAllowedCountriesUI, b: PaysafeAllowedCountriesUI) = a.country.compareTo(b.country)
}
