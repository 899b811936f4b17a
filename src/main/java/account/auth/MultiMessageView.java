/*
 * Declares callbacks to clear, show or hide a section, show a section's user or tab message at an
 * offset, select a tab, and create.
 */
package account.auth;

import com.weltalio.model.SectionMultiMessageTab;
import com.weltalio.model.SectionMultiMessageUser;

public interface MultiMessageView {
    void clearSection();

    void showSectionUser(SectionMultiMessageUser sectionMultiMessageUser, int offset);

    void showSectionTabMessage(SectionMultiMessageTab sectionMultiMessageTab, int offset, String reason);

    void showSectionTab(String reason, int selectIndex, String key);

    void hideSection();

    void onCreate();
}
