/*
 * Looks up the search field layout, clear button and result list of the league_search layout.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import be.evvaria.meridianbet.common.R
import com.google.android.material.textfield.TextInputLayout

/** Views of layout league_search. */
class LeagueSearchBinding(val root: View) {
    /**
     * A Material TextInputLayout; its inner field is reached through it.
     */
    val searchLayout: TextInputLayout = ViewCompat.requireViewById(root, R.id.searchLayout)
    val clearButton: View = ViewCompat.requireViewById(root, R.id.clearButton)
    /**
     * requireViewById throws IllegalArgumentException when the id is missing.
     */
    val resultsList: RecyclerView = ViewCompat.requireViewById(root, R.id.resultsList)

    companion object {
        // Not attached by default.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            LeagueSearchBinding(inflater.inflate(R.layout.league_search, parent, attach))
    }
}
