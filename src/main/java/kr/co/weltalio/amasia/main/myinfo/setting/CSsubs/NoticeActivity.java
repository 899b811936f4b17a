/*
 * Shows notices in an expandable list. onCreate sets the layout and back-button title, registers
 * the topic radio-group listener and starts one asynchronous notice request; the callback then
 * installs a NoticeAdapter over the returned data list. The request is built from the session
 * user's gender and locale country code, so a session user must exist before this screen opens.
 * Each return to the foreground logs a screen view.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.honey.yeobo.R;

import app.log.ScreenTracker;

import java.util.List;

import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.util.AMActivity;

import app.model.ScreenName;

import session.AppSession;

import notice.NoticeAdapter;

import retrofit2.Response;

public class NoticeActivity extends AMActivity {

    @BindView(R.id.notice_topic_radio_group)
    RadioGroup topicBtnGroup;

    @BindView(R.id.notice_expandable_ListView)
    ExpandableListView expandableListView;

    private void loadNotices() {
        // Gender is sent in its toString() form. A null session user would throw here, before any
        // request is made.
        ApiClient.INSTANCE.getApi(this).getNotices(AppSession.getInstance().user.getGender().toString(), AppSession.getInstance().user.getLocale().getCountryCode())
            .enqueue(new ApiCallback(this) {
                    @Override
                    public void onResponse(Response response) {
                        // Each successful response replaces the adapter with a new one built over
                        // the raw data list.
                        expandableListView.setAdapter(new NoticeAdapter(NoticeActivity.this, (List)((AMResponse)response.body()).data));
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        setBackButtonActionBar(R.string.cs_notice);
        topicBtnGroup.setOnCheckedChangeListener(topicCheckListener);

        loadNotices();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.instance.logScreenView(ScreenName.CS_NOTICE);
    }

    /**
     * A field initializer runs at construction, so this listener is already non-null when onCreate
     * registers it.
     */
    RadioGroup.OnCheckedChangeListener topicCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
        }
    };
}
