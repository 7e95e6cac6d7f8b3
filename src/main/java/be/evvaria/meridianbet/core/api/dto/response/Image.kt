package be.evvaria.meridianbet.core.api.dto.response

/** One picture of a game as the backend sends it; stored in the database as part of a JSON array. */
class Image
