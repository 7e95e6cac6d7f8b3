package verification

import android.view.View
import screens.ProgressHolder
import viewmodels.VerificationViewModel

/** A verification method's screen: picking it shows progress until the method starts. */
open class VerificationMethodHolder(progress: View, val lazyVerificationViewModel: Lazy<VerificationViewModel>) : ProgressHolder(progress)

class BlinkingHolder(progress: View, viewModel: Lazy<VerificationViewModel>) : VerificationMethodHolder(progress, viewModel)

class ItsmeHolder(progress: View, viewModel: Lazy<VerificationViewModel>) : VerificationMethodHolder(progress, viewModel)
