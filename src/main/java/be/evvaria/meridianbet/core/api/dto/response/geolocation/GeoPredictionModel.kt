package be.evvaria.meridianbet.core.api.dto.response.geolocation

/** An address suggestion from the geolocation lookup. */
data class GeoPredictionModel(val placeId: String, val description: String)
