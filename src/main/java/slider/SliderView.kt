package slider

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A horizontal slider of banners; [defPosition] is the slide it rests on. */
class SliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    var defPosition = 0
}
