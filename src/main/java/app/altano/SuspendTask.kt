package app.altano

/** A task the graph builds over two objects; kind picks which (4: preferences and api helper, 27: request factory and mapper). */
open class SuspendTask(val kind: Int, val first: Any?, val second: Any?)
