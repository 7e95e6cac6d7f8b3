package callables

/** The virtual games query: CallbackDispatcher kind 10 run on a connection for Room's createFlow. */
typealias VirtualGamesQuery = app.callbacks.CallbackDispatcher
