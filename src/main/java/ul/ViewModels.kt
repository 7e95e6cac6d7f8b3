package ul

import androidx.lifecycle.ViewModel

/** View models the graph builds (ProviderSwitch cases 0-2); no line calls their members: each keeps its use cases. */
class f_2(vararg val useCases: Any?) : ViewModel()
class h_2(vararg val useCases: Any?) : ViewModel()
class k_2(vararg val useCases: Any?) : ViewModel()
