package app.coroutine

/** A use case the graph builds for a view model (ProviderSwitch); a trailing int picks which one. No line calls
 * its members: it keeps what it was built with. */
class UseCase(vararg val args: Any?)
