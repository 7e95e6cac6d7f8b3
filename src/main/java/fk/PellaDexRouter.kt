package fk

import be.evvaria.meridianbet.core.api.dto.request.pelladex.PellaDexRequest

/** Hands a tapped PellaDex request to the screen that sends it. */
class PellaDexRouter(val onRequest: (PellaDexRequest) -> Unit)
