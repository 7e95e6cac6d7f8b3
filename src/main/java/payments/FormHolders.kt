package payments

import android.view.View
import app.viewmodel2.PaysafeViewModel

/** A payment form's views: its submit button, and a progress bar shown instead of the content while it loads. */
class PaymentFormBinding(val root: View, val submitButton: View, val progressBar: View, val contentLayout: View)

class SubmitFormHolder(val binding: PaymentFormBinding)

class ConfirmFormHolder(val binding: PaymentFormBinding)

class ActionFormHolder(val binding: PaymentFormBinding)

class LoadingFormHolder(val binding: PaymentFormBinding)

class RefreshHolder(val viewModel: PaysafeViewModel)
