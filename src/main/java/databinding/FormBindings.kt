package databinding

import android.view.View

/** A form's confirm button. */
class ConfirmButtonBinding(val root: View, val confirmButton: View)

/** A ticket's early payout row. */
class EarlyPayoutBinding(val root: View, val earlyPayoutInfo: View)
