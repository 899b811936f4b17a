/*
 * Shows a vertical list of member entries and a horizontal strip of category tabs, both fed by the
 * moreActions streams of CategoryListViewModel that onCreate observes. Taps on tabs and "more"
 * entries go to the view model's headerActions. Taps on users open a profile screen, and a
 * RESULT_OK from it triggers a refresh. The view model must be assigned before the observers or
 * the launcher callback touch it. The intent reaches the view model only after the observers and
 * recycler views are set up.
 */
package com.weltalio.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.adapter.CategoryAdapter
import app.adapter.MemberCategoryAdapter
import app.dialog.NoticePopupDialog
import extension.failure
import extension.observe
import app.ui.binding.ActivityMemberCategoryListBinding
import app.ui.searchingpass.SearchingPassFragment

import account.auth.CategoryListViewModel

import com.weltalio.model.category.CategoryTab
import com.weltalio.model.category.MemberCategoryMore
import com.weltalio.model.home.User
import com.weltalio.ui.layoutmanager.WrapGridLayoutManager

import kr.co.weltalio.amasia.common.profile.ProfileActivity

import app.decoration.GridSpacingDecoration
import app.util.ViewUtils

class MemberCategoryListActivity : BaseActivity(), CategoryAdapter.CategoryListener,
    MemberCategoryAdapter.MemberCategoryListener {

    private val binding by lazy {
        ActivityMemberCategoryListBinding.inflate(layoutInflater)
    }
    private val memberCategoryAdapter by lazy {
        MemberCategoryAdapter(this)
    }
    private val categoryAdapter by lazy {
        CategoryAdapter(this)
    }
    private lateinit var _viewModel: CategoryListViewModel
    // Refresh the list when the profile screen returns RESULT_OK
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            _viewModel.headerActions.onRefresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is ready when the view model
        // is built below.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // _viewModel is lateinit, and the launcher callback reads it, so this assignment must
        // happen before any activity result is delivered.
        _viewModel = ViewModelProvider(this, viewModelFactory)[CategoryListViewModel::class.java]
        observe(_viewModel.moreActions.title) {
            it?.let {
                binding.header.setTitle(it)
            }
        }

        observe(_viewModel.moreActions.items) {
            it?.let {
                memberCategoryAdapter.submitList(it)
            }
        }

        observe(_viewModel.moreActions.banner) {
            it?.let {
                // An empty banner list hides the tab strip entirely, while a null value leaves
                // both the visibility and the list unchanged.
                binding.categoryRecyclerView.setVisibility(if (it.isEmpty()) View.GONE else View.VISIBLE)
                categoryAdapter.submitList(it)
            }
        }

        // A dialog appears only when both the emitted value and its more field are non-null.
        // Confirming the dialog passes the whole emitted value, not the inner more, to
        // loadMoreNoCheck.
        observe(_viewModel.moreActions.purchaseMore) { more ->
            more?.let {
                it.more?.let {
                    NoticePopupDialog(
                        this,
                        it,
                    ) {
                        _viewModel.headerActions.loadMoreNoCheck(more)
                    }.apply { show() }
                }
            }
        }

        observe(_viewModel.moreActions.searchingDialog) {
            // Any non-null emission opens a new search sheet, and the emitted content itself is
            // not used.
            it?.let {
                SearchingPassFragment(
                    SearchingPassFragment.SearchingPassConfig(SearchingPassFragment.EntryPoint.More)
                ).show(supportFragmentManager, null)
            }
        }
        failure(_viewModel.failure, ::handleFailure)

        setupViews()

        // This is called last, so every observer above is registered before the intent starts any
        // loading.
        _viewModel.headerActions.onIntentReceived(intent)
    }

    private fun setupViews() {
        // Clears the title until the title stream supplies one.
        binding.header.setTitle("")

        binding.recyclerView.apply {
            adapter = memberCategoryAdapter
            layoutManager = WrapGridLayoutManager(context, 1)
            addItemDecoration(GridSpacingDecoration(1, 0, true))
        }

        binding.categoryRecyclerView.apply {
            adapter = categoryAdapter
            // Item animations are turned off for the tab strip, so resubmitting the list on a tab
            // change redraws it without animating.
            itemAnimator = null
            layoutManager = WrapGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
            ViewUtils.setupRecyclerView(this)

            addItemDecoration(GridSpacingDecoration(1, 0, false))
        }
    }

    override fun onMoreClick(data: MemberCategoryMore) {
        _viewModel.headerActions.onLoadMore(data)
    }

    override fun onCategoryClick(item: CategoryTab, position: Int) {
        // Sets selected on the existing items so that only the tapped position is true, then
        // resubmits the list. For example, tapping position 2 of 4 tabs gives false, false, true,
        // false.
        categoryAdapter.currentList
            .mapIndexed { index, item ->
                item.apply {
                    selected = index == position
                }
            }.let {
                categoryAdapter.submitList(it)
            }

        // Here item is the clicked tab parameter, not the lambda variable that shadowed it above.
        _viewModel.headerActions.loadCategoryTab(item)
    }

    override fun onUserClick(data: User) {
        val intent = Intent(this, ProfileActivity::class.java)
        // The profile id travels under this key, and launching through launcher lets a RESULT_OK
        // return refresh this list.
        intent.putExtra("INTENT_PROFILE_ACTIVITY", data.id)
        launcher.launch(intent)
    }

    companion object
}
