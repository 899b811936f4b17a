/*
 * Shows one blocked user in a list row. bind casts the item to BlockUser and fills in the
 * nickname, location, formatted age and graded profile image. A tap on the row passes the user and
 * its position to BlockUserActionListener and writes a debug log line. clear, release and
 * onRecycled do nothing.
 */
package chat.viewholder

import app.log.DebugLogger
import app.ui.binding.SettingBlockBinding
import base.BaseViewHolder
import com.honey.yeobo.R
import com.weltalio.model.BlockUser

class BlockedUserViewHolder (private val binding: SettingBlockBinding, private val delegate: BlockUserActionListener) : BaseViewHolder(binding.root) {
    override fun bind(item: Any, position: Int) {
        bindBlockedUser(item as BlockUser, position)
    }

    override fun clear() {

    }

    override fun release() {

    }

    override fun onRecycled() {

    }


    public fun bindBlockedUser(data: BlockUser, position: Int) = binding.run {
        binding.userNameTextView.text = data.nickName
        binding.localTextView.text = data.location
        // The age_d string resource is a format pattern that takes the age as its single argument.
        binding.ageTextView.text = String.format(context.getString(R.string.age_d), data.age )
        binding.userImageView.showGrade(data.profileImgUrl, data.grade)
        // The listener captures this bind's data and position, so each rebind replaces it.
        binding.root.setOnClickListener {
            delegate.onBlockedUserClick(data, position)
            DebugLogger.logMessage("BlockedUserViewHolder", "onClick", "${data.nickName}, $position")
        }
    }

    interface BlockUserActionListener {
        fun onBlockedUserClick(user: BlockUser, position: Int)
    }
}
