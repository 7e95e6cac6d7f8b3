package slider

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.report.ActionHandler

/**
 * A horizontal slider of banners, one a page; [defPosition] is the slide it rests on. The first slide is the last
 * banner again: where the slider stops goes to ActionHandler 18, which moves it from there to the first banner.
 */
class SliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    var defPosition = 0
    private var titles = emptyList<String>()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = titles.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : ViewHolder(TextView(parent.context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                setTextColor(Color.YELLOW)
            }) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                (holder.itemView as TextView).text = titles[position]
            }
        }
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, state: Int) {
                if (state == SCROLL_STATE_IDLE) ActionHandler(this@SliderView, 18)((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
            }
        })
    }

    /** Shows the banners from the start. */
    fun show(banners: List<String>) {
        if (banners == titles.drop(1)) return
        titles = banners.takeLast(1) + banners
        adapter!!.notifyDataSetChanged()
        ActionHandler(this, 18)(0)
    }
}
