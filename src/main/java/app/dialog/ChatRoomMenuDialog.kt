/*
 * Builds a per-room action menu for one chat partner and turns each tap into one MenuAction
 * callback carrying the user and the room. Text rows go through onClick, the pin switch through
 * the toggle handlers and a group tile through onGroupPicked, and every path dismisses the dialog.
 * The injected UserPrefs chooses between two layouts of the group section, and the follow state,
 * read once at creation, sets both the follow row's label and the action it sends.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GroupPickAdapter
import app.follow.FollowingManager
import app.pref.UserPrefs
import app.ui.binding.ChatListMenuDialogBinding
import util.DimenUtil
import com.honey.yeobo.R
import com.weltalio.GlobalApplication
import com.weltalio.model.ChatGroup
import javax.inject.Inject
import kr.co.weltalio.amasia.model.ChatListModel
import kr.co.weltalio.amasia.model.UserModel

class ChatRoomMenuDialog(
    context: Context,
    private val items: List<ChatGroup>?,
    private val user: UserModel,
    private val chatListModel: ChatListModel,
    private val clickListener: MenuActionListener,
) : Dialog(context), GroupPickAdapter.GroupPickListener, View.OnClickListener {
    private val binding by lazy { ChatListMenuDialogBinding.inflate(layoutInflater) }
    enum class MenuAction {
        Follow,
        UnFollow,
        SetRoomName,
        Exit,
        Report,
        Block,
        Pin,
        SetGroup
    }

    interface MenuActionListener {
        /**
         * action is null when onClick meets a view id it does not map; data is non-null only for
         * SetGroup.
         */
        fun onMenuAction(action: MenuAction?, user: UserModel, chatListModel: ChatListModel, data: ChatGroup?)
    }


    private val memberAdapter: GroupPickAdapter by lazy {
        // The adapter gets the room's current group id, or an empty string when the room has no
        // group join record.
        GroupPickAdapter(this, chatListModel.ChannelGroupItemsJoin?.groupId ?: "")
    }
    /**
     * Snapshot of the follow state taken in onCreate; it is not refreshed while the dialog stays
     * open.
     */
    private var following = false

    @Inject
    lateinit var userPref: UserPrefs


    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs first so that userPref is set before the gender check below; if the
        // application or its injector is null, the lateinit field stays unset and reading it
        // throws.
        GlobalApplication.getInstance()?.injector?.inject(this)

        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.root.let(::setContentView)


        following = FollowingManager.getInstance().isFollowing(user.userId)

        binding.let {v: ChatListMenuDialogBinding ->
            if(userPref.isUserGenderIsFemale) {
                v.groupLayout.visibility = View.VISIBLE

                // The switch is set before its listener is attached, so this initial state does
                // not fire a Pin callback and close the dialog.
                v.pinSwitch.isChecked = (chatListModel.ChannelGroupItemsJoin?.isFix == 1)
                v.pinSwitch.setOnCheckedChangeListener { compoundButton, b -> onFixedToggled(compoundButton, b)  }

                v.recyclerView.adapter = this.memberAdapter

                v.recyclerView.layoutManager  = GridLayoutManager(context, 2)
                v.recyclerView.addItemDecoration(GridSpacingDecoration(DimenUtil.dpToPx(context, 10)))
                v.recyclerView.itemAnimator = null

                memberAdapter.submitList(items)
            }
            else {
                v.groupLayout.visibility = View.VISIBLE
                v.pinSwitchLayout.visibility = View.VISIBLE
                v.groupRecyclerviewLayout.visibility = View.GONE

                v.pinSwitch.isChecked = (chatListModel.ChannelGroupItemsJoin?.isFix == 1)
                v.pinSwitch.setOnCheckedChangeListener { compoundButton, b -> onFixedToggledFallback(compoundButton, b)  }

                v.recyclerView.adapter = this.memberAdapter

                v.recyclerView.layoutManager  = GridLayoutManager(context, 2)
                v.recyclerView.addItemDecoration(GridSpacingDecoration(DimenUtil.dpToPx(context, 10)))
                v.recyclerView.itemAnimator = null

                memberAdapter.submitList(items)
            }
            v.nameTextView.text = user.nickname

            v.changeRoomNameTextView.setOnClickListener(this)

            // With following true the row is labelled for unfollowing and onClick sends UnFollow;
            // otherwise it sends Follow.
            v.followTextView.setText(if (following) R.string.member_list_popup_unfollowing else R.string.member_list_popup_following)
            v.followTextView.setOnClickListener(this)

            v.reportTextView.setOnClickListener(this)

            v.blockTextView.setOnClickListener(this)

            v.exitTextView.setOnClickListener(this)
        }
    }

    private fun onFixedToggled(button: CompoundButton, checked: Boolean) {
        // The switch change is sent as Pin with no group; the checked value is not passed on.
        clickListener.onMenuAction(MenuAction.Pin, user, chatListModel, null)
        dismiss()
    }

    private fun onFixedToggledFallback(button: CompoundButton, checked: Boolean) {
        clickListener.onMenuAction(MenuAction.Pin, user, chatListModel, null)
        dismiss()
    }

    override fun onGroupPicked(data: ChatGroup, position: Int) {
        clickListener.onMenuAction(MenuAction.SetGroup, user, chatListModel, data)
        dismiss()
    }

    override fun onClick(v: View?) {
        // Maps the clicked view to an action; any id not listed gives null, which is still
        // forwarded to the listener.
        val action = when(v!!.id) {
            R.id.changeRoomNameTextView -> MenuAction.SetRoomName
            R.id.followTextView -> if (following) MenuAction.UnFollow else MenuAction.Follow
            R.id.reportTextView -> MenuAction.Report
            R.id.blockTextView -> MenuAction.Block
            R.id.exitTextView -> MenuAction.Exit
            else -> null
        }
        // Here the dialog closes before the listener runs, while the pin and group handlers notify
        // first.
        dismiss()

        clickListener.onMenuAction(action, user, chatListModel, null)
    }



    /**
     * Spaces a two-column grid: with spacing 30 px, position 0 gets right 15, position 1 gets left
     * 15, and position 2 gets top 30 and right 15, so every row after the first is pushed down and
     * the columns sit spacing apart.
     */
    class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            val position = parent.getChildAdapterPosition(view)

            if (position > 1) // not in the first row (positions 0 and 1)
                outRect.top = spacing

            if (position % 2 == 0) { // left
                outRect.right = spacing / 2
            } else { // right
                outRect.left = spacing / 2
            }
        }
    }
}
