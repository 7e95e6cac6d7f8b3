package be.evvaria.meridianbet.ui.view.chatjogabets

import android.content.Context
import android.webkit.WebView

/** The support live chat, shown as its web page. */
class LiveChatImpl(val context: Context, val chatUrl: String) {
    companion object {
        @JvmStatic
        fun buildChat(impl: LiveChatImpl) = WebView(impl.context).apply { loadUrl(impl.chatUrl) }
    }
}
