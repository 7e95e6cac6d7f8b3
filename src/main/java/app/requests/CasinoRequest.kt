package app.requests

/** A casino page request: which page and provider to show. */
data class CasinoRequest(val pageId: Int, val providerId: Int)
