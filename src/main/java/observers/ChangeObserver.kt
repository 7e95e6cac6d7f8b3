package observers

import streams.EventStream

/** Observes the event stream (FeatureFactory.createUseCase). */
class ChangeObserver(val stream: EventStream)
