package account.auth

import com.weltalio.model.SectionMultiMessageTab
import com.weltalio.model.SectionMultiMessageUser

/**
 * What the multi-message member screen asks of its view model: start loading, pick a tab or group,
 * toggle users, and the submit check.
 */
interface TabListener {
    fun onCreate()
    fun loadTargets(tab: String, offset: Int, groupId: String?)
    fun selectTab(tab: SectionMultiMessageTab, offset: Int, id: String?)
    fun toggleUser(tab: SectionMultiMessageUser, offset: Int)
    fun checkSelections()
    fun toggleSelectAll()
}
