package androidx.recyclerview.widget

import be.evvaria.meridianbet.core.modelui.PaysafeAllowedCountriesUI

/** Comparator bag; kind 27 orders allowed countries by name. */
class u_2(val kind: Int) : Comparator<PaysafeAllowedCountriesUI> {
    override fun compare(a: PaysafeAllowedCountriesUI, b: PaysafeAllowedCountriesUI) = a.country.compareTo(b.country)
}
