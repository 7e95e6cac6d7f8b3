package binders

import contracts.MarketRepository
import contracts.SportRepository
import events.EventRepository
import retry.RetryPolicy

/** Binds event, market and sport state (FeatureFactory.createUseCase); no line calls its members. */
class StateBinder(val events: EventRepository, val markets: MarketRepository, val sports: SportRepository, val retryPolicy: RetryPolicy, val kind: Int)
