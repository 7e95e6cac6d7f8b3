package app.viewmodel2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class ListViewModel : ViewModel() {
    @JvmField
    val items = mutableStateOf<List<Any?>>(emptyList())

    @JvmField
    val results = mutableStateOf<List<Any?>>(emptyList())
}
