package handlers

/** Takes the events of a stream one by one. */
fun interface EventHandler {
    fun handle(event: Any?)
}
