/*
 * Shows FAQ entries in an expandable list. onCreate sets the layout and back-button title and
 * requests the FAQs once, and the callback sets a FaqAdapter over the response data. Unlike the
 * notice screen, the query uses the device's default language rather than the session's country
 * code. Each resume logs a FAQ screen view.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.faq;

import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.honey.yeobo.R;

import app.log.ScreenTracker;

import java.util.List;
import java.util.Locale;

import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.util.AMActivity;

import app.model.ScreenName;

import session.AppSession;

import faq.FaqAdapter;

import retrofit2.Response;

public class FaqActivity extends AMActivity {

    @BindView(R.id.faq_expandable_ListView)
    ExpandableListView expandableListView;

    private void loadFaqs() {
        // getLanguage() gives the lowercase ISO 639 code of the default locale, for example "en"
        // on an English device. Gender comes from the session user.
        ApiClient.instance.getApi(this).getFaqs(AppSession.getInstance().user.getGender().toString(), Locale.getDefault().getLanguage())
            .enqueue(new ApiCallback(this) {
                    @Override
                    public void onResponse(Response response) {
                        // Every successful response swaps in a fresh adapter over the raw data
                        // list.
                        expandableListView.setAdapter(new FaqAdapter(FaqActivity.this, (List)((AMResponse)response.body()).data));
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        setBackButtonActionBar(R.string.cs_faq);

        loadFaqs();

    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.instance.logScreenView(ScreenName.FAQ);
    }
}
