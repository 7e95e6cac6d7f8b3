package bindings

import android.view.View

/** A payment filter's views. */
class FilterBinding(val root: View, val mainBankTransferWidget: View)
