/*
 * Builds the Paysafe card form rows and the list of allowed countries, then publishes each through
 * LiveResults.post into the view model's LiveData, wrapped in ReportResultData. Neither list
 * depends on input, so each call publishes the same content again.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.CountryNameComparator
import be.evvaria.meridianbet.common.util.CountryCodeConverter
import be.evvaria.meridianbet.core.modelui.PaysafeAllowedCountriesUI
import be.evvaria.meridianbet.core.modelui.PaysafeRowUI
import countries.PaysafeCountries
import liveresults.LiveResults
import result.ReportResultData
import translations.TranslationIds

internal suspend fun PaysafeViewModel.loadPaysafeFormRows() {
    // Generics are erased at runtime, so this cast checks only that rowsLiveData is a
    // MutableLiveData.
    val target = rowsLiveData as MutableLiveData<Any>
    // The list order is the order in which the rows are published, and each key is also the name
    // passed to idFor for its label id.
    val rows = listOf(
        PaysafeRowUI("cardHolder", TranslationIds.idFor("cardHolder")),
        PaysafeRowUI("cardNumber", TranslationIds.idFor("cardNumber")),
        PaysafeRowUI("month", TranslationIds.idFor("month")),
        PaysafeRowUI("year", TranslationIds.idFor("year")),
        PaysafeRowUI("cvv", TranslationIds.idFor("cvv")),
        PaysafeRowUI("city", TranslationIds.idFor("city")),
        PaysafeRowUI("country", TranslationIds.idFor("country")),
        PaysafeRowUI("zip", TranslationIds.idFor("zip")),
    )
    val result = ReportResultData(rows)
    LiveResults.post(result, target)
}

internal suspend fun PaysafeViewModel.loadPaysafeAllowedCountries() {
    val target = countriesLiveData as MutableLiveData<Any>
    // A code the converter cannot resolve gets an empty name instead of null. The list is sorted
    // after mapping, so the comparator sees the resolved names.
    val countries = PaysafeCountries.allowedIso2.map { iso2 ->
        PaysafeAllowedCountriesUI(
            iso2 = iso2,
            country = CountryCodeConverter.getCountryFromIso2(iso2).orEmpty()
        )
    }.sortedWith(CountryNameComparator(27))
    val result = ReportResultData(countries)
    LiveResults.post(result, target)
}
