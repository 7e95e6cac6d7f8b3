/*
 * Inflates the payment_method layout. Clicks on its button go to DispatchingClickListener kind 22,
 * together with this fragment and the holder of the card and button.
 */
package fi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import be.evvaria.meridianbet.common.R
import com.sdk.getidlib.ui.features.video_recording.DispatchingClickListener
import gh.ButtonViewHolder

/** A payment method the player can switch on and off with its button. */
class PaymentFragment : Fragment() {
    /**
     * Starts false.
     */
    var buttonSelected = false

    /**
     * Inflated without attaching, because the fragment manager adds the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.payment_method, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looks up the card and the button at once, and throws if the layout lacks either.
        val holder = ButtonViewHolder(view)
        holder.button.setOnClickListener(DispatchingClickListener(22, this, holder))
    }
}
