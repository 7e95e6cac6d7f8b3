package navigation

import androidx.fragment.app.FragmentActivity

/** Where a screen opens its dialogs and bottom sheets. */
class Navigator(private val activity: FragmentActivity) {
    val fragmentManager get() = activity.supportFragmentManager
    val sheetFragmentManager get() = activity.supportFragmentManager
}
