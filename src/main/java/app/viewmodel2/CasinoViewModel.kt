package app.viewmodel2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** The casino lobby: the section the player is on. */
class CasinoViewModel : ViewModel() {
    val sectionName = mutableStateOf("CASINO")

    fun getName() = sectionName.value
}
