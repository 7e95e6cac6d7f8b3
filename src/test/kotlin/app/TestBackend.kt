package app

import backend.BackendServer

/** Starts the backend stand-in with [DATA] (or other data) and points the app's backend setting at it. */
object TestBackend {
    const val DATA = """{
      "games": [
        {"id": 7, "name": "Lucky Fruits", "casinoProviderId": 3, "sectionId": 2, "favourite": true, "url": "https://games.example/lucky-fruits"},
        {"id": 8, "name": "Night Roulette", "casinoProviderId": 3, "sectionId": 2, "favourite": false, "html": "<p>Night Roulette</p>"}
      ],
      "settings/currencies": [{"code": "EUR"}],
      "account/profile": {"favouriteGameIds": [8]},
      "missions/points": {"tier": "GOLD", "points": 120},
      "missions/tiers": [{"type": "GOLD"}],
      "promotions": [{"id": 1, "progress": 40}]
    }"""

    fun start(data: String = DATA): BackendServer = BackendServer(data).also { System.setProperty("backend.url", it.url()) }
}
