package screens

/** A screen of an event whose controller applies selections. */
interface EventScreen {
    fun controller(): SelectionController

    interface SelectionController {
        fun select(selection: Any?)
    }
}
