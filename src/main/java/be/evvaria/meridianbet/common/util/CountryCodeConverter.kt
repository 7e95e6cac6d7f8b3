package be.evvaria.meridianbet.common.util

import java.util.Locale

object CountryCodeConverter {
    /** The English country name of an ISO 3166 alpha-2 code, or null when the code names none. */
    fun getCountryFromIso2(iso2: String): String? =
        Locale("", iso2).getDisplayCountry(Locale.ENGLISH).takeIf { it.isNotEmpty() && it != iso2 }
}
