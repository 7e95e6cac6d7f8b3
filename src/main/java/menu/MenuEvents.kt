package menu

open class MenuItemEvent

/** A menu was opened. */
object MenuOpenEvent : MenuItemEvent()

open class MenuSelectionEvent

/** The menu item [item] was tapped. */
class MenuSelectionEventWithItem(val item: String) : MenuSelectionEvent()

data class MenuSelectionResult(val item: String)

class MenuCallbacks {
    var onItemSelected: ((MenuSelectionResult) -> Unit)? = null
}

/** A menu's state; [callbacks] hear what is chosen. */
class MenuStateHolder {
    val callbacks = MenuCallbacks()
}
