package counter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Counts up; [countLiveData] shows the count after each [refresh]. */
class CounterViewModel : ViewModel() {
    var count = 0
    val countLiveData = MutableLiveData<Int>()

    fun refresh() = countLiveData.postValue(count)
}
