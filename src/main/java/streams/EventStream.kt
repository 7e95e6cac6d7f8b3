package streams

/** The graph's event stream (id 149); no line calls its members. */
interface EventStream : bd.g_2
