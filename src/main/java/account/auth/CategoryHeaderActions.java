/*
 * Declares category-screen actions: refresh, load more with or without a check, load a tab, and
 * handle an Intent.
 */
package account.auth;

import android.content.Intent;

import com.weltalio.model.category.CategoryTab;
import com.weltalio.model.category.MemberCategoryMore;

public interface CategoryHeaderActions {

    void onRefresh();
    void onLoadMore(MemberCategoryMore moreCategory);
    void loadCategoryTab(CategoryTab categoryTab);
    void loadMoreNoCheck(MemberCategoryMore moreCategory);
    void onIntentReceived(Intent intent);
}
