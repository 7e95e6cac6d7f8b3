// Join: LocalViewModelStoreOwner.current under the name the code uses.
package h6

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import s1.q_2

object a_2 {
    @JvmStatic
    fun a(composer: q_2): ViewModelStoreOwner? = composer.call { LocalViewModelStoreOwner.current }
}
