package bindings

import android.view.View
import android.widget.EditText

// View bindings: the views each screen or widget looks up.

class IpificationMtsBinding(@JvmField val root: View, @JvmField val phoneInput: EditText)

class IpificationTelecomBinding(@JvmField val root: View, @JvmField val phoneInput: EditText)

class LimitInputBinding(@JvmField val root: View, @JvmField val input: EditText)

/** The retail-ticket payout screen: the confirm widget and the list of the ticket's rows. */
class SearchBinding(@JvmField val root: View, @JvmField val payoutWidget: View, @JvmField val ticketList: View)

class SportFilterBinding(@JvmField val root: View, @JvmField val timeFilter: View, @JvmField val tabFilter: View)

class CountdownBinding(@JvmField val root: View, @JvmField val timerText: View)

class TabsBinding(@JvmField val root: View, @JvmField val viewPager: View)
