/*
 * Inflates its binding and observes the view model's mission data, handing each value to
 * ActionHandler with kind 17, then posts Unit to missionInput. The observer is attached before
 * that post. copyLink puts a link on the clipboard, and shareLink offers it to any app that takes
 * plain text.
 */
package refer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.report.ActionHandler
import databinding.ReferFriendBinding
import repository.dataOrNull
import viewmodel.ReferFriendViewModel
import viewmodel.screenViewModelFactory

/** Refer a friend: the player's referral code, what the referrals achieved, and the link to pass on. */
class ReferFriendFragment : Fragment() {
    lateinit var binding: ReferFriendBinding
    private val referFriend: ReferFriendViewModel by viewModels { screenViewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReferFriendBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the observer goes away with the view rather than living
        // as long as the fragment.
        referFriend.mission.observe(viewLifecycleOwner) { ActionHandler(this, 17)(it.dataOrNull()) }
        // Posted after the observer is attached, so whatever this input produces reaches the
        // handler.
        referFriend.missionInput.value = Unit
    }

    /**
     * The link is both the clip's label and its text; the !! throws if no ClipboardManager is
     * available.
     */
    fun copyLink(link: String) =
        requireContext().getSystemService<ClipboardManager>()!!.setPrimaryClip(ClipData.newPlainText(link, link))

    /**
     * A chooser with no title lets the player pick which app sends the link as plain text.
     */
    fun shareLink(link: String) = startActivity(
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null)
    )
}
