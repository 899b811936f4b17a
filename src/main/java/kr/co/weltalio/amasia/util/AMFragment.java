package kr.co.weltalio.amasia.util;

import androidx.fragment.app.Fragment;

import app.di.ChatEventListener;
import com.weltalio.GlobalApplication;

/**
 * Base of the old (Java) fragments: the progress dialog of the AMActivity that hosts the fragment,
 * and the app component for injection.
 */
public class AMFragment extends Fragment {

    /** Shows the host activity's progress dialog; does nothing when not attached to an AMActivity. */
    public void showProgressDialog() {
        if (getActivity() instanceof AMActivity) {
            ((AMActivity) getActivity()).showProgressDialog();
        }
    }

    public void hideProgressDialog() {
        if (getActivity() instanceof AMActivity) {
            ((AMActivity) getActivity()).hideProgressDialog();
        }
    }

    public ChatEventListener getAppComponent() {
        return GlobalApplication.getInstance().getAppComponent();
    }
}
