/*
 * Holds the state behind a screen for choosing recipients of a group message: category tabs, the
 * target users per tab, hint texts, a select-all label, the submit button's state and its title.
 * onCreate loads the tabs; selectTab or loadTargets fetches users for one tab and stores the send
 * limits from the response. toggleUser and toggleSelectAll then flip isSelected on the loaded user
 * objects and keep selectedCount in step, capped by limit. Both republish the list and recompute
 * the button state and title, which depend on selectedCount, remaining and unitPrice.
 */
package account.auth

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.usecase.BaseUseCase
import app.usecase.MultiMessageTabUseCase
import app.usecase.MultiMessageTargetListUseCase
import com.honey.yeobo.R
import com.weltalio.model.SectionMultiMessageTab
import com.weltalio.model.SectionMultiMessageUser
import com.weltalio.ui.common.DefaultButton.ButtonState

class GroupMessageViewModel (
    private val context: Context,
    private val getMultiMessageCategoryList: MultiMessageTabUseCase,
    private val getMultiMessageTargetList: MultiMessageTargetListUseCase
     ) : BaseViewModel(),
    TabListener,
    UserListener
{

    // Count of users marked selected in the current list; it is reset to 0 on each load and must
    // match the isSelected flags for the limit checks to hold.
    private var selectedCount = 0
    // limit, unitPrice and remaining stay 0 until a target-list response arrives, so with limit 0
    // no user can be selected before then.
    private var limit = 0
    private var unitPrice = 0
    private var remaining = 0

    // The view model passes itself as the tab and user listener.
    private val _tabListener: TabListener = this
    val tabListener: TabListener get() = _tabListener

    // Failures go to handleFailure, and categories stay unset.
    override fun onCreate() {
       getMultiMessageCategoryList.executeWith(BaseUseCase.None()){
           it.fold( ::handleFailure){ tabs -> _categories.value = tabs }
       }
    }

    private val _userListener : UserListener = this
    val userListener: UserListener get() = _userListener

    private val _loading       = MutableLiveData<Boolean>(false)
    private val _users         = MutableLiveData<List<SectionMultiMessageUser>>()
    private val _selectAllText = MutableLiveData<String>()
    private val _hint01Text    = MutableLiveData<String>()
    private val _hint02Text    = MutableLiveData<String>()
    private val _buttonState   = MutableLiveData<ButtonState>()
    private val _submitButtonTitle = MutableLiveData<String>()
    private val _categories    = MutableLiveData<List<SectionMultiMessageTab>>()

    override val loading       : LiveData<Boolean> get() = _loading
    override val users         : LiveData<List<SectionMultiMessageUser>> get() = _users
    override val hint01Text    : LiveData<String> get() = _hint01Text
    override val hint02Text    : LiveData<String> get() = _hint02Text
    override val categories    : LiveData<List<SectionMultiMessageTab>> get() = _categories
    override val selectAllText : LiveData<String> get() = _selectAllText
    override val buttonState   : LiveData<ButtonState> get() = _buttonState
    override val submitButtonTitle : LiveData<String> get() = _submitButtonTitle


    // Clears the selection state before the request so the old list cannot still show as selected;
    // offset is not used here.
    override fun loadTargets(tab: String, offset: Int, groupId: String?) {
        _loading.value = true
        _buttonState.value =ButtonState.Disable
        _submitButtonTitle.value = submitTitleFor(0)
        selectedCount = 0
        _selectAllText.value = context.getString(R.string.group_message_selectall)

        getMultiMessageTargetList.executeWith( MultiMessageTargetListUseCase.Request(
            categoryType = tab,
            groupId = groupId
        )){
            // Runs in the use-case callback, so loading ends on both success and failure.
            _loading.value = false
            it.fold(
                ::handleFailure,
                { response ->
                    _users.value = response.userList
                    // These three values feed the limit checks and the title price in
                    // submitTitleFor.
                    unitPrice = response.price
                    limit = response.limitCountPerOne
                    remaining = response.remainCountPerSend
                    _hint01Text.value = String
                        .format(context.getString(R.string.group_message_hint01), response.limitCountPerOne.toString())
                    _hint02Text.value = String
                        .format( context.getString(R.string.group_message_hint02), response.remainCountPerSend.toString())
                }
            )
        }
    }

    override fun selectTab(tab: SectionMultiMessageTab, offset: Int, id: String?) {
        loadTargets(tab.id, offset, id)
    }


    // Flips only the user at offset. While selectedCount is below limit either direction is
    // allowed; at or above limit a user can only be deselected. The same objects are changed in
    // place and a new list is published.
    override fun toggleUser(tab: SectionMultiMessageUser, offset: Int) {
        _buttonState.value = ButtonState.Normal

        _users.value?.let { data ->
            val newData = data.mapIndexed  { index, s ->
                if(index == offset){
                    if(selectedCount < limit) {
                        s.isSelected = !s.isSelected
                        this.selectedCount += if(s.isSelected) 1 else -1
                    } else {
                        if(s.isSelected) {
                            s.isSelected = !s.isSelected
                            this.selectedCount -= 1
                        }
                    }
                }
                s
            }

            // This overwrites the Normal set at the top, so the button is disabled whenever the
            // toggle leaves nothing selected.
            _buttonState.value = if (selectedCount == 0) ButtonState.Disable else ButtonState.Normal
            _submitButtonTitle.value = submitTitleFor(selectedCount)

            _users.value = newData
        }
    }

    // The price is only shown once there are no remaining sends left.
    private fun submitTitleFor(selectionCount:Int): String =
        when {
            // Example: with remaining 0, unitPrice 100 and 3 selected, the second title is filled
            // with "300".
            selectionCount == 0 || remaining > 0 -> context.getString(R.string.group_message_submit_button_title_01)
            else -> context.getString(
                R.string.group_message_submit_button_title_02,
                (selectionCount * unitPrice).toString()
            )
        }

    override fun checkSelections() {
        // Only reads each selection state; the selected count is left unchanged.
        (_users.value ?: listOf()).forEach {
            it.isSelected
        }
    }

    // Does nothing when the list is null or empty.
    override fun toggleSelectAll() {
        _users.value
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // Selecting more is possible only when some users are unselected and the limit is
                // not reached; otherwise, including when selectedCount already equals limit, every
                // selection is cleared.
                if (it.size != selectedCount && selectedCount < limit) {
                    _selectAllText.value = context.getString(R.string.group_message_unselectall)
                    _buttonState.value = ButtonState.Normal

                    // Marks unselected users in list order until the limit is reached. Example:
                    // limit 5, 8 users, 2 already selected gives the next 3 unselected users, for
                    // a count of 5.
                    val newData = it.mapIndexed{ idx, s ->
                        if(this.selectedCount < limit && !s.isSelected){
                            s.isSelected = true
                            this.selectedCount += 1
                        }
                        s
                    }
                    _submitButtonTitle.value = submitTitleFor(selectedCount)
                    _users.value = newData
                } else {
                    _selectAllText.value = context.getString(R.string.group_message_selectall)
                    _buttonState.value = ButtonState.Disable

                    // Resetting before the title is built gives the first title.
                    selectedCount = 0
                    val newData = it.map { s ->
                        s.isSelected = false
                        s
                    }
                    _submitButtonTitle.value = submitTitleFor(selectedCount)
                    _users.value = newData
                }
            }

    }
}
