package common

import android.net.Uri
import app.model.DeepLinkType
import app.model.TabType

/**
 * Reads the app's deep links, "<scheme>://<key>?value=<argument>", where key is a DeepLinkType
 * key (profile, chat, store, webview ...) and value its argument (a user id, a room, a URL). A
 * tab link is "<scheme>://tab?value=<TabType code>".
 */
class DeepLinkParser {
    companion object {
        private const val TAB_KEY = "tab"
        private const val VALUE_KEY = "value"

        /**
         * The action of link and its argument. A web address (or anything without a known key)
         * comes back as NONE with the whole link, so it can still be opened in the web view.
         */
        fun parse(link: String?): Pair<DeepLinkType, String> {
            val text = link ?: ""
            val uri = Uri.parse(text)
            val scheme = uri.scheme
            val host = uri.host
            if (scheme == null || host == null || scheme == "http" || scheme == "https") {
                return DeepLinkType.NONE to text
            }
            val type = DeepLinkType.fromKey(host)
            if (type == DeepLinkType.NONE) {
                return DeepLinkType.NONE to text
            }
            return type to (uri.getQueryParameter(VALUE_KEY) ?: "")
        }

        /**
         * The tab a tab link points at, or null when link is no tab link.
         */
        fun isTabLink(link: String?): TabType? {
            if (link == null) return null
            val uri = Uri.parse(link)
            if (uri.scheme == null || uri.host != TAB_KEY) return null
            val code = uri.getQueryParameter(VALUE_KEY)?.toIntOrNull() ?: return null
            return TabType.values().find { it.getCode() == code }
        }
    }
}
