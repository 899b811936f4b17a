/*
 * Screen for choosing the recipients of a group message. A horizontal tab strip picks a category,
 * a horizontal row of chat groups filters the first category, and a vertical list shows members
 * whose selection can be toggled. Clicks are forwarded to the view model's tabListener, and
 * results come back through the userListener streams observed in onCreate, which feed the
 * adapters, header and submit button. When categories arrive, the first tab is selected
 * automatically, and submitting hands the selected member ids and the tab id to
 * MultiMessageSendActivity.
 */
package com.weltalio.ui.activity

import app.adapter.GroupSelectAdapter
import app.adapter.SectionTabAdapter
import app.adapter.SectionUserAdapter
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.honey.yeobo.R
import com.weltalio.model.ChatGroup
import com.weltalio.model.SectionMultiMessageTab
import com.weltalio.model.SectionMultiMessageUser
import com.weltalio.ui.common.DefaultButton
import app.ui.binding.GroupMemberListBinding
import extension.observe
import extension.observeFailure
import app.pref.ChatPrefs
import util.DimenUtil
import account.auth.GroupMessageViewModel

class MultiMessageMemberListActivity : BaseActivity(), SectionTabAdapter.TabClickListener, SectionUserAdapter.UserClickListener, GroupSelectAdapter.GroupSelectListener {

    private lateinit var _viewModel: GroupMessageViewModel
    /**
     * Assigned only in onTabClick. onGroupSelected and onSubmitClicked read it, so they throw if
     * they run before the first categories emission has selected a tab.
     */
    private lateinit var _selectedTab: String

    private val binding by lazy {
        GroupMemberListBinding.inflate(layoutInflater)
    }

    private val tabAdapter: SectionTabAdapter by lazy {
        SectionTabAdapter(this)
    }

    private val userAdapter: SectionUserAdapter by lazy {
        SectionUserAdapter(this)
    }

    private val groupAdapter: GroupSelectAdapter by lazy {
        GroupSelectAdapter(this)
    }

    private fun setupViews() {
        binding.header.setTitle(getString(R.string.group_message_title))
        binding.header.setTextButton(getString(R.string.group_message_selectall)) { onSelectAllClicked(it) }

        binding.tabRecyclerview.adapter = tabAdapter
        binding.tabRecyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        binding.groupLayout.isVisible = true

        binding.groupRecyclerView.adapter = groupAdapter
        binding.groupRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.groupRecyclerView.addItemDecoration(SpacingDecoration(DimenUtil.dpToPx(binding.groupRecyclerView.context, 10)))
        // An empty list is used when nothing is stored, so the checked leading entry below is
        // always present and onTabClick's search for a checked group has a match.
        val groups = ChatPrefs.getChatGroups() ?: arrayListOf()

        // Prepend an "all groups" entry, selected by default
        groups?.add(0, ChatGroup().apply {
            groupId = ""
            groupName = getString(R.string.chatlist_all_group)
            isChecked = true
        })

        groupAdapter.submitList(groups)

        binding.recyclerView.adapter = userAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Turns off item animations, so rows don't animate each time a toggle causes the member
        // list to be resubmitted.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addItemDecoration(DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL))

        binding.submitTextView.text = getString(R.string.group_message_submit_button_title_01)
        binding.submitButton.setOnClickListener { onSubmitClicked(it) }
    }

    private fun onSubmitClicked(view: View) {
        _viewModel.tabListener.checkSelections()

        val intent = Intent(this, MultiMessageSendActivity::class.java)
        val list = arrayListOf<String?>()
        // Collects the ids of selected rows in list order. For example, rows A (selected), B and C
        // (selected) give ["A", "C"]. The list holds nullable ids, so a null id is passed through
        // as is.
        userAdapter.currentList.forEach {
            if (it.isSelected) {
                list.add(it.id)
            }
        }
        intent.putStringArrayListExtra("list", list)
        intent.putExtra("type", _selectedTab)
        startActivity(intent)
        // Closes this screen, so going back from the send screen does not return here.
        finish()
    }

    private fun onSelectAllClicked(view: View) {
        _viewModel.tabListener.toggleSelectAll()
    }

    /**
     * Normal enables the button with the main-colour background and white text. Disable greys the
     * button and text and blocks clicks. Any other state leaves the button unchanged.
     */
    private fun applyButtonState(state: DefaultButton.ButtonState) {
        when (state) {
            DefaultButton.ButtonState.Normal -> {
                binding.submitButton.let {
                    it.setBackgroundResource(R.drawable.background_corner_8dp_maincolor)
                    it.isEnabled = true
                }
                binding.submitTextView.setTextColor(Color.WHITE)
            }

            DefaultButton.ButtonState.Disable -> {
                binding.submitButton.let {
                    it.setBackgroundResource(R.drawable.background_corner_8dp_e9ebee)
                    it.isEnabled = false
                }
                binding.submitTextView.setTextColor(Color.parseColor("#646f7c"))
            }

            else -> {}
        }
    }

    override fun onTabClick(tab: SectionMultiMessageTab, position: Int) {
        // Group filter only applies to the first tab
        val groupId = if (position == 0) {
            binding.groupLayout.isVisible = true
            // Throws if no group is checked. The leading entry is checked in setupViews, and
            // onGroupSelected always leaves exactly one entry checked.
            groupAdapter.currentList.first { it.isChecked }.groupId
        } else {
            binding.groupLayout.isVisible = false
            null
        }
        _selectedTab = tab.id

        // Each tab's isSelected flag is changed in place, and then a new list object is submitted
        // instead of currentList itself.
        val list = arrayListOf<SectionMultiMessageTab>()
        tabAdapter.currentList.forEachIndexed { index, sectionMultiMessageTab ->
            sectionMultiMessageTab.isSelected = index == position
            list.add(sectionMultiMessageTab)
        }
        tabAdapter.submitList(list)

        // groupId is null for every tab other than index 0, so the group filter only reaches the
        // view model for the first tab.
        _viewModel.tabListener.selectTab(tab, position, groupId)
    }

    override fun onUserClick(tab: SectionMultiMessageUser, position: Int) {
        _viewModel.tabListener.toggleUser(tab, position)
    }

    /**
     * Single selection: every group is unchecked, then the tapped one is checked. The list object
     * itself is unchanged, so notifyDataSetChanged is needed to redraw the rows.
     */
    override fun onGroupSelected(data: ChatGroup, position: Int) {
        groupAdapter.currentList.forEach {
            it.isChecked = false
        }
        data.isChecked = true
        groupAdapter.notifyDataSetChanged()

        _viewModel.tabListener.loadTargets(_selectedTab, 0, data.groupId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies, including the viewModelFactory used below, are injected before
        // super.onCreate.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        _viewModel = ViewModelProvider(this, viewModelFactory)[GroupMessageViewModel::class.java]

        // All observers are registered before tabListener.onCreate starts loading, so its results
        // are not missed. Every observer ignores null values.
        observe(_viewModel.userListener.loading) {
            if (it != null) {
                if (it) {
                    showProgressDialog()
                } else {
                    hideProgressDialog()
                }
            }
        }

        observe(_viewModel.userListener.users) {
            if (it != null) {
                userAdapter.submitList(it)
            }
        }

        observe(_viewModel.userListener.selectAllText) {
            if (it != null) {
                binding.header.setTextButtonTitle(it)
            }
        }

        observe(_viewModel.userListener.hint01Text) {
            if (it != null) {
                binding.noticeTextView.text = it
            }
        }

        observe(_viewModel.userListener.buttonState) {
            if (it != null) {
                applyButtonState(it)
            }
        }

        observe(_viewModel.userListener.hint02Text) {
            if (it != null) {
                binding.freeTextView.text = it
                binding.freeTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            }
        }

        observe(_viewModel.userListener.submitButtonTitle) {
            if (it != null) {
                binding.submitTextView.text = it
            }
        }

        observe(_viewModel.userListener.categories) { list ->
            if (list != null) {
                tabAdapter.submitList(list)

                // Selecting the first category also applies the group filter and asks the view
                // model for that tab's members. An empty category list would throw here.
                onTabClick(list.first(), 0)
            }
        }

        observeFailure(_viewModel.failure) {
            handleFailure(it)
        }

        setupViews()

        // Called last, after the views and adapters are set up.
        _viewModel.tabListener.onCreate()
    }

    // Adds left spacing before every item except the first
    class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // getChildAdapterPosition returns -1 for a view with no adapter position, so only
            // items at index 1 or later get the gap. For example, with 10dp spacing, item 0 sits
            // flush and every later item is shifted right by 10dp in pixels.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.left = spacing
            }
        }
    }
}
