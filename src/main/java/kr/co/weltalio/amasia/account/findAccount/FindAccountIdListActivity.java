/*
 * Lists the account IDs that an SMS check found and offers a way back to login. The IDs arrive as
 * a string list under the "datas" Intent extra. onCreate reads them into userIds and shows them
 * through the inner BaseAdapter. The help text opens an inquiry web form. Its URL is built from
 * AppPrefs' base URL, so injection in onCreate has to run before the help link is tapped.
 */
package kr.co.weltalio.amasia.account.findAccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.config.ApiUrls;

import app.ui.binding.FindAccountIdListBinding;

import app.log.ScreenTracker;

import app.model.ScreenName;

import app.pref.AppPrefs;

import com.honey.yeobo.R;
import com.weltalio.GlobalApplication;
import com.weltalio.ui.LoginActivity;
import com.weltalio.ui.activity.WebViewActivity;

import java.util.ArrayList;

import kr.co.weltalio.amasia.util.AMActivity;

public class FindAccountIdListActivity extends AMActivity {
    private FindAccountIdListBinding binding;

    ArrayList userIds;
    Intent loginIntent;

    AppPrefs userSession;

    /**
     * Plain ListView adapter where each row's position doubles as its id and its text is the ID
     * string at that position.
     */
    private class AccountIdAdapter extends BaseAdapter {

        private ArrayList userIds;
        private Context context;

        public AccountIdAdapter(Context context, ArrayList datas){
            this.context = context;
            this.userIds = datas;
        }

        @Override
        public int getCount() {
            return userIds.size();
        }

        @Override
        public Object getItem(int i) {
            return userIds.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses a recycled row when ListView passes one and only inflates a new layout
            // otherwise.
            if(view==null){
                view = LayoutInflater.from(context).inflate(R.layout.item_find_account_id_list, viewGroup,false);
            }

            TextView userId = view.findViewById(R.id.find_account_user_List_item_text);
            // Entries are cast to String, so the list handed in must hold only strings.
            userId.setText((String)userIds.get(i));
            return view;
        }
    }

    private void onLoginClicked(final View view){
        // CLEAR_TOP brings back an existing LoginActivity by dropping the screens above it;
        // finish() closes this list too.
        loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
        finish();
    }

    private void onHelpClicked(final View view){
        // Opens the inquiry form with an empty title; the URL comes from the injected
        // userSession's base URL.
        WebViewActivity.Companion.start(this, "", ApiUrls.INSTANCE.inquiryFormUrl(userSession.getBaseUrl()));
    }

    /**
     * Callers must pass a list of String IDs, because onCreate reads this extra back as a string
     * list.
     */
    public static void start(Activity activity, ArrayList ids) {
        final Intent intent = new Intent(activity, FindAccountIdListActivity.class);
        intent.putExtra("datas", ids);
        activity.startActivity(intent);
    }

    @Override
    public void configOnClickListener() {
        binding.loginButton.setOnClickListener(view -> onLoginClicked(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills userSession through the injection component before any click can reach
        // onHelpClicked.
        GlobalApplication.getInstance().getAppComponent().inject(this);

        binding = FindAccountIdListBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        userIds = getIntent().getStringArrayListExtra("datas");

        if (userIds == null || userIds.isEmpty()) {
            finish();
        }

        AccountIdAdapter adapter = new AccountIdAdapter(this, userIds);

        binding.accountList.setAdapter(adapter);

        // The explanation line is also the help link, so tapping it opens the inquiry form.
        binding.explainTextView.setText(getString(R.string.intro_explain_need_help));
        binding.explainTextView.setOnClickListener(view -> onHelpClicked(view));

        configOnClickListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.INSTANCE.logScreenView(ScreenName.FIND_ID_PW_LIST);

    }
}
