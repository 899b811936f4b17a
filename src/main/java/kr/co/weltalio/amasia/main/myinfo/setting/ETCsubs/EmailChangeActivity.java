/*
 * Sends the session user's id and the trimmed email field to updateUserEmail and acts on the
 * parsed body. On success the address the server returns, not the typed one, is stored on the
 * session user, and a one-button dialog confirms it and closes the screen on OK. A body that
 * reports failure shows the server's errMessage and keeps the screen open.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.os.Bundle;
import android.widget.EditText;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.RequestParams;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;
import retrofit2.Response;
import session.AppSession;

/**
 * The second step of the e-mail change that EmailActivity opens once the password is checked: the
 * new address goes to the old API (account/user/email); the server's answer is shown.
 */
public class EmailChangeActivity extends AMActivity {

    EditText emailEditText;

    void clickedOkBtn() {
        RequestParams params = new RequestParams();
        params.put("userId", AppSession.getInstance().user.getUserId());
        params.put("email", emailEditText.getText().toString().trim());
        ApiClient.INSTANCE.getApi(this).updateUserEmail(params.build()).enqueue(new ApiCallback(this) {
            @Override
            public void onResponse(Response response) {
                AMResponse body = (AMResponse) response.body();
                // A null body matches neither branch, so this handler shows nothing for it.
                if (body != null && body.success) {
                    AppSession.getInstance().user.setEmail((String) body.data);
                    BasicDialogBuilder.createOneBtn(EmailChangeActivity.this, getString(R.string.etc_email_changed))
                            .setOKBtnClickListener(view -> finish()).show();
                } else if (body != null) {
                    BasicDialogBuilder.createOneBtn(EmailChangeActivity.this, body.errMessage).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_change);
        setBackButtonActionBar(R.string.etc_email_title1);
    }
}
