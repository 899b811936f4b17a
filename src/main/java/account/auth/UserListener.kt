/*
 * Read-only LiveData: the loading flag, the user rows and tab categories, two hint texts, and the
 * select-all label, submit button state and title that the screen binds.
 */
package account.auth

import androidx.lifecycle.LiveData
import com.weltalio.model.SectionMultiMessageTab
import com.weltalio.model.SectionMultiMessageUser
import com.weltalio.ui.common.DefaultButton.ButtonState

/**
 * What the multi-message member screen observes on its view model.
 */
interface UserListener {
    val loading: LiveData<Boolean>
    val users: LiveData<List<SectionMultiMessageUser>>
    val hint01Text: LiveData<String>
    val hint02Text: LiveData<String>
    val categories: LiveData<List<SectionMultiMessageTab>>
    val selectAllText: LiveData<String>
    val buttonState: LiveData<ButtonState>
    val submitButtonTitle: LiveData<String>
}
