package events

/** A screen's load has started. */
object ScreenEvent
