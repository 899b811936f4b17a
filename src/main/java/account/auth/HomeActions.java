/*
 * Declares home-screen actions: refresh, handle or load more from a More item, load home data, and
 * checkCertProcess.
 */
package account.auth;

import com.weltalio.model.response.More;

public interface HomeActions {
    void refresh();
    void onMoreClicked(More more, String headerType, String gender);
    void loadMoreCategories(More more, String headerType, String gender);
    void loadHomeData(String customParam, Integer customParam2);
    void checkCertProcess();
}
