package pager

import android.content.Context
import android.widget.FrameLayout
import events.EarlyPayoutInfo

/** Pages through early payout infos; [onPageChanged] hears the page shown. */
class PagerWidget(context: Context) : FrameLayout(context) {
    var onPageChanged: ((EarlyPayoutInfo) -> Unit)? = null
}
