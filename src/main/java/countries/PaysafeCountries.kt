package countries

object PaysafeCountries {
    /** ISO 3166 alpha-2 codes of the countries a Paysafe card may come from: the backend's countries. */
    var allowedIso2 = emptyList<String>()
}
