package be.evvaria.meridianbet.core.api.dto.request

/** A payment form's fields by name. */
data class InputParameters(val values: Map<String, String>)
