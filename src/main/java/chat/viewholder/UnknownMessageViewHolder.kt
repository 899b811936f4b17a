package chat.viewholder

import app.ui.binding.ChatSystemUnsupportedBinding
import base.BaseViewHolder

/** A message of a type this version cannot show; the layout's own text says so. */
class UnknownMessageViewHolder(binding: ChatSystemUnsupportedBinding) : BaseViewHolder(binding.root)
