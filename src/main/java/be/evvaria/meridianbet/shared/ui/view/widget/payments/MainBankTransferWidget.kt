package be.evvaria.meridianbet.shared.ui.view.widget.payments

import android.content.Context
import android.widget.FrameLayout

/** The main bank transfer option of the payment filter. */
class MainBankTransferWidget(context: Context) : FrameLayout(context)
