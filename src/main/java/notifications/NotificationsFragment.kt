/*
 * Builds its view in code: a column of notification rows, a text that shows the stored
 * notifications, and a clear button. Each popup answer is drawn row by row and also inserted into
 * the notification table, and the table's watch feeds the stored text. Rows are appended and stay
 * until clearLiveData replaces them with the empty message. The final call in onViewCreated runs
 * after both observers are registered.
 */
package notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import a30.CasinoTaskLambda
import account.accountViewModels
import account.button
import account.showAnswer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.CasinoApplication
import be.evvaria.meridianbet.core.room.model.NotificationModel
import com.google.gson.Gson
import repository.NotificationRepository
import app.dispatch2.DispatchedCallable
import app.dispatch2.NotificationsHolder
import app.ui.report.ActionHandler
import app.viewmodel2.CasinoPageViewModel
import app.viewmodel2.NotificationsViewModel
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.NotificationUI
import be.evvaria.meridianbet.core.modelui.NotificationsUI
import be.evvaria.meridianbet.shared.ui.view.notifications.WidgetNotificationFreeSpinGames
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import repository.dataOrNull
import result.ReportResult

/**
 * The player's popup notifications, fetched as the screen opens: a tap marks one seen; a free-spins notification
 * shows its games in a carousel; clear empties the list.
 */
class NotificationsFragment : Fragment() {
    /**
     * Scoped to this fragment and built by the account view-model factory.
     */
    private val notifications: NotificationsViewModel by viewModels { accountViewModels() }
    /**
     * Scoped to the activity, so its viewModelScope outlives this fragment's view.
     */
    private val page: CasinoPageViewModel by activityViewModels()
    private lateinit var list: LinearLayout
    private lateinit var stored: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        list = LinearLayout(root.context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(list)
        stored = TextView(root.context).also(root::addView)
        // The clear task runs in the page's scope rather than this fragment's, so it is not
        // cancelled when the view goes away.
        root.button(getString(R.string.notifications_clear)) {
            @Suppress("UNCHECKED_CAST")
            page.viewModelScope.launch(block = CasinoTaskLambda(page, notifications, null, 6) as suspend CoroutineScope.() -> Unit)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The notifications loaded are stored, and the stored ones show from the table's watch.
        val dao = (requireContext().applicationContext as CasinoApplication).database.notificationDao
        // Observed with the view's lifecycle, so updates stop once the view is destroyed.
        NotificationRepository(dao).watch().asLiveData().observe(viewLifecycleOwner, stored::showAnswer)
        notifications.popupNotifications.observe(viewLifecycleOwner) { answer ->
            val loaded = ((answer as? ReportResult)?.dataOrNull() as? List<*>) ?: emptyList<Any>()
            // Each item must be a map; any other type makes this cast throw.
            loaded.forEach { show(it as Map<*, *>) }
            // Gson turns the maps into a JSON tree and then into NotificationModel entities before
            // the insert.
            lifecycleScope.launch { dao.insert(Gson().run { fromJson(toJsonTree(loaded), Array<NotificationModel>::class.java) }.toList()) }
        }
        notifications.clearLiveData.observe(viewLifecycleOwner) {
            // A clear empties the column and puts a single empty-state text in it.
            list.removeAllViews()
            list.addView(TextView(context).apply { setText(R.string.notifications_empty) })
        }
        DispatchedCallable(NotificationsHolder(notifications), 0)()
    }

    private fun show(item: Map<*, *>) {
        // Any.toString turns a missing id into the text "null", and the same holds for the fields
        // used below.
        val id = item["id"].toString()
        list.addView(TextView(context).apply {
            text = item["title"].toString()
            setOnClickListener {
                notifications.open(NotificationsUI(id))
                // A tap both opens the notification and marks it seen, using the user, base and
                // segment ids from the map.
                notifications.markSeen(item["userId"].toString(), item["baseId"].toString(), item["segmentId"].toString())
            }
        })
        // A notification without a freeSpinGames list gets only its title row.
        val games = (item["freeSpinGames"] as? List<*>)?.map { it.toString() } ?: return
        val carousel = WidgetNotificationFreeSpinGames(requireContext())
        carousel.notification = NotificationUI(id, games)
        // The carousel scrolls horizontally and holds one plain TextView per game name.
        carousel.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        carousel.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = games.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = games[position]
                // A tap passes the game's position to an ActionHandler built on the carousel.
                holder.itemView.setOnClickListener { ActionHandler(carousel, 22)(position) }
            }
        }
        list.addView(carousel)
    }
}
