// Join: lifecycle-viewmodel-compose's viewModel(modelClass, owner, key, factory, extras) under the name the code uses.
package h6

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import s1.q_2
import kotlin.reflect.KClass

object b_2 {
    /**
     * The composer is ignored here, while lifecycle-viewmodel-compose's viewModel runs as a
     * composable.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modelClass: KClass<*>, owner: ViewModelStoreOwner, key: String?, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: q_2): ViewModel {
        val provider = when {
            factory != null -> ViewModelProvider.create(owner.viewModelStore, factory, extras)
            owner is HasDefaultViewModelProviderFactory -> ViewModelProvider.create(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
            else -> ViewModelProvider.create(owner)
        }
        return if (key != null) provider[key, modelClass as KClass<ViewModel>] else provider[modelClass as KClass<ViewModel>]
    }
}
