package navigation

import app.model.DeepLinkType

/** Where a link goes: the action and its argument, as common.DeepLinkParser.parse reads them from the link. */
typealias GoToType = Pair<DeepLinkType, String>
