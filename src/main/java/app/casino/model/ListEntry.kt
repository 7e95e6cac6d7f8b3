package app.casino.model

/** An item of a keyed lazy list. */
interface ListEntry {
    val id: Int
}
