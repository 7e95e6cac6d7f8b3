/*
 * Starts the activity an expanded bar event points at, picked by the event's type.
 */
package app.dispatch2

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import be.evvaria.meridianbet.casino.CasinoGameActivity
import be.evvaria.meridianbet.ui.HomeActivity
import com.google.android.gms.internal.measurement.l5_2
import rh.ExpandedBarEvent
import rh.ExpandedBarEventWithValue
import rh.ExpandedBarEventWithValues

object NavigationUtils {
    /** Opens what a bar item points at: a casino game (name and id) or a home screen. */
    @JvmStatic
    fun navigate(activity: FragmentActivity, event: ExpandedBarEvent) {
        // Without an else branch this compiles only while the two types cover every
        // ExpandedBarEvent.
        val intent = when (event) {
            is ExpandedBarEventWithValues -> {
                // The name goes to a static field on l5_2; only the id rides in the intent.
                l5_2.gameName = event.value
                Intent(activity, CasinoGameActivity::class.java).putExtra("gameId", event.extra)
            }
            is ExpandedBarEventWithValue -> Intent(activity, HomeActivity::class.java).putExtra("screen", event.value)
        }
        activity.startActivity(intent)
    }
}
