/*
 * Shows the blocked users and lets the user unblock an entry after a confirmation dialog. A view
 * model delivers the list, the just-unblocked entry and loading signals through LiveData observed
 * in onCreate. Its blockUserHandler receives the start call, unblock requests and end-of-list
 * scrolls. Failures come back through the overridden handleFailure, which shows the empty area for
 * unsupported responses and passes the rest to the base class.
 */
package com.weltalio.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.honey.yeobo.R
import com.weltalio.model.BlockUser
import account.auth.BlockUserViewModel
import app.ui.binding.BlockedListBinding
import app.adapter.BlockUserAdapter
import app.log.LiveDataObserver
import account.state.ResponseError
import account.state.ServiceError
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder
import util.DimenUtil

class BlockedUseListActivity : BaseActivity(), BlockUserAdapter.BlockUserListener {
    private val binding: BlockedListBinding by lazy {
        BlockedListBinding.inflate(layoutInflater)
    }
    private val adapter by lazy {
        BlockUserAdapter(this)
    }
    lateinit var viewModel: BlockUserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before viewModelFactory is read below, because that lateinit field must
        // be set by then.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding){
            header.setTitle(getString(R.string.setting_block))

            val vm = ViewModelProvider(this@BlockedUseListActivity, viewModelFactory).get(BlockUserViewModel::class.java)
            LiveDataObserver.observe(this@BlockedUseListActivity, vm.listActions.userList){
                hideProgressDialog()
                it?.let {
                    // toList gives the adapter a new list object, and the empty area is swapped
                    // for the list on the next root post.
                    val list = it.toList()
                    root.post{
                        emptyArea.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                    }
                    adapter.submitList(list)
                    adapter.notifyDataSetChanged()
                }
            }

            LiveDataObserver.observe(this@BlockedUseListActivity, vm.listActions.appendedUserList){
                // This stream carries an entry that was just unblocked: a toast names it and the
                // entry is removed from the adapter.
                it?.let { item ->
                    val msg = getString(R.string.block_unblocked).format(item.nickName)
                    DimenUtil.showToast(this@BlockedUseListActivity, msg)
                    adapter.removeItem(item)
                }
            }
            LiveDataObserver.observe(this@BlockedUseListActivity, vm.listActions.loadMoreState){
                // Any emission shows the progress dialog without reading the value, and a second
                // call while a dialog is open adds none.
                showProgressDialog()
            }
            LiveDataObserver.failure(this@BlockedUseListActivity, vm.failure, this@BlockedUseListActivity::handleFailure)

            // This is assigned before the scroll listener and the handler start, because both read
            // this lateinit field.
            viewModel = vm
            recyclerView.adapter = adapter
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.findLastVisibleItemPosition()
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // The condition is true once the last item is on screen: first visible 10, 5
                    // visible and 15 items gives 15 >= 15.
                    if (firstVisibleItemPosition + visibleItemCount >= totalItemCount) viewModel.blockUserHandler.hideProgress()
                }
            })

            // The handler starts only after the observers, the adapter and viewModel are in place.
            viewModel.blockUserHandler.onCreate()

        }
    }

    private fun unblockUser(activity: BlockedUseListActivity, item: BlockUser, i :Int, v: View){
        // The handler gets both the entry and its adapter position.
        activity.viewModel.blockUserHandler.showBlockedUser(item, i)
    }

    override fun onBlockedUserClick(item: BlockUser, index: Int) {
        // Only the OK button leads to unblockUser, so dismissing the dialog leaves the entry as it
        // is.
        val msg = getString(R.string.block_unblock_check).format( item.nickName)
        BasicDialogBuilder.createTwoBtn(this, msg)
            .setOKBtnClickListener { unblockUser(this, item, index, it) }
            .show()

    }

    override fun handleFailure(e: Exception?) {
        // The dialog is hidden for every failure, including those passed on to the base class.
        hideProgressDialog()
        when{
            e is ResponseError.Unsupported -> {
                binding.emptyArea.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
            e is ServiceError.Cancelled ->{
                // cancellation is ignored
            }
            else ->{
                super.handleFailure(e)
            }
        }
    }
}
