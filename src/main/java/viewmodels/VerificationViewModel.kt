package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Identity verification: [method] is the method picked ("BLINKING", "ITSME"), whose flow the screen then starts. */
class VerificationViewModel : ViewModel() {
    val method = MutableLiveData<String>()

    fun selectMethod(name: String) = method.postValue(name)
}
