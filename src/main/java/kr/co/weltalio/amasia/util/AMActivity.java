package kr.co.weltalio.amasia.util;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import com.weltalio.ui.activity.BaseActivity;

import butterknife.ButterKnife;

import account.state.NoticeError;
import account.state.ResponseError;
import com.honey.yeobo.R;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

/**
 * Base of the old (Java) screens, on the app's BaseActivity (deep-link actions, tabs, injection): one
 * progress dialog at a time, the action bar variants the
 * screens use (back + title, back + title + one button, a custom layout) and log helpers that
 * tag lines with the screen's class name.
 */
public class AMActivity extends BaseActivity {

    private ProgressDialog progressDialog;

    private int actionButtonText;
    private int actionButtonIcon;
    private View.OnClickListener actionButtonListener;

    /**
     * Screens wire their buttons here; it runs once onCreate has set the content view.
     */
    public void configOnClickListener() {
    }

    /** Binds the screen's @BindView fields and @OnClick methods once its layout is set. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        configOnClickListener();
    }

    /**
     * A server message is shown as it is, an operator's notice as BaseActivity shows it; any other failure shows the common error message.
     */
    public void handleFailure(Exception e) {
        hideProgressDialog();
        if (e instanceof ResponseError.Message) {
            BasicDialogBuilder.createOneBtn(this, ((ResponseError.Message) e).getMsg()).show();
        } else if (e instanceof NoticeError) {
            super.handleFailure(e);
        } else {
            BasicDialogBuilder.createOneBtn(this, getString(R.string.msg_error)).show();
        }
    }

    public void showProgressDialog() {
        if (progressDialog == null && !isFinishing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing() && !isDestroyed()) progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();
    }

    public void hideStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Title with an up arrow that behaves like Back. */
    public void setBackButtonActionBar(int titleResId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) return;
        actionBar.show();
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(titleResId);
    }

    /** Like setBackButtonActionBar, plus one button on the right (text and icon) calling listener. */
    public void setBackTwoBtnActionBar(int titleResId, int buttonTextResId, int buttonIconResId, View.OnClickListener listener) {
        setBackButtonActionBar(titleResId);
        actionButtonText = buttonTextResId;
        actionButtonIcon = buttonIconResId;
        actionButtonListener = listener;
        invalidateOptionsMenu();
    }

    /** Shows layoutResId as the whole action bar; its back_button (if any) calls listener. */
    public void setCustomActionBar(int layoutResId, View.OnClickListener listener) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) return;
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(layoutResId);
        View back = actionBar.getCustomView().findViewById(com.honey.yeobo.R.id.back_button);
        if (back != null) back.setOnClickListener(listener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (actionButtonListener != null) {
            MenuItem item = menu.add(Menu.NONE, actionButtonText, Menu.NONE, actionButtonText);
            if (actionButtonIcon != 0) item.setIcon(actionButtonIcon);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (actionButtonListener != null && item.getItemId() == actionButtonText) {
            actionButtonListener.onClick(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void debugLog(String message) {
        Log.d(getClass().getSimpleName(), String.valueOf(message));
    }

    public void errorLog(String message) {
        Log.e(getClass().getSimpleName(), String.valueOf(message));
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }
}
