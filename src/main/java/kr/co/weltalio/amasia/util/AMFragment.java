package kr.co.weltalio.amasia.util;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import app.di.ChatEventListener;
import com.weltalio.ui.activity.BaseActivity;
import com.weltalio.GlobalApplication;

/**
 * Base of the old (Java) fragments: binds their @BindView fields once the view exists, the progress
 * dialog of the AMActivity that hosts the fragment, and the app component for injection.
 */
public class AMFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    /** Shows the host activity's progress dialog (an AMActivity's or a BaseActivity's, such as the main screen's tabs). */
    public void showProgressDialog() {
        if (getActivity() instanceof AMActivity) {
            ((AMActivity) getActivity()).showProgressDialog();
        } else if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressDialog();
        }
    }

    public void hideProgressDialog() {
        if (getActivity() instanceof AMActivity) {
            ((AMActivity) getActivity()).hideProgressDialog();
        } else if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgressDialog();
        }
    }

    public ChatEventListener getAppComponent() {
        return GlobalApplication.getInstance().getAppComponent();
    }
}
