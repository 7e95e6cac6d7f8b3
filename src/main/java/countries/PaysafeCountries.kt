package countries

object PaysafeCountries {
    /** ISO 3166 alpha-2 codes of the countries a Paysafe card may come from. */
    val allowedIso2 = listOf("AT", "BE", "DE", "FR", "HR", "IT", "NL", "RS", "SI")
}
