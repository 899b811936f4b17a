package account.auth

import androidx.lifecycle.LiveData
import com.weltalio.model.category.CategoryTab
import com.weltalio.model.category.MemberCategory
import com.weltalio.model.category.MemberCategoryMore

/**
 * What the member category screen observes: its rows, tabs and title, and the dialogs to show.
 */
interface CategoryMoreActions {
    val items: LiveData<List<MemberCategory>>
    val banner: LiveData<List<CategoryTab>>
    val title: LiveData<String>

    val searchingDialog: LiveData<Unit>

    val purchaseMore: LiveData<MemberCategoryMore>
}
