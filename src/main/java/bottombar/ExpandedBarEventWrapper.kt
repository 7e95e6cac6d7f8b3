package bottombar

import rh.ExpandedBarEvent

/** An expanded bar item tap handed to the activity. */
class ExpandedBarEventWrapper(val payload: ExpandedBarEvent)
