package kr.co.weltalio.amasia.network;

import android.content.Context;
import android.util.Log;

import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the old API that drops the Call argument. When made with the screen that
 * started the request, the call's end also closes that screen's progress dialog before
 * onResponse or onFailure runs. T is the body type; callers may also use it raw.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    protected final Context context;

    private AMFragment fragment;

    public ApiCallback() {
        this((Context) null);
    }

    public ApiCallback(Context context) {
        this.context = context;
    }

    /** Made with a fragment: its activity is the screen that started the request. */
    public ApiCallback(androidx.fragment.app.Fragment fragment) {
        this(fragment.getActivity());
    }

    public ApiCallback(AMFragment fragment) {
        this(fragment.getContext());
        this.fragment = fragment;
    }

    public abstract void onResponse(Response<T> response);

    /** Called after a failed call; does nothing unless overridden. */
    public void onFailure(Throwable t) {}

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        hideProgressDialog();
        onResponse(response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.e("ApiCallback", String.valueOf(call.request().url()), t);
        hideProgressDialog();
        onFailure(t);
    }

    /** The request is over: the progress dialog that getApi showed for the screen closes. */
    private void hideProgressDialog() {
        if (context instanceof AMActivity) {
            ((AMActivity) context).hideProgressDialog();
        }
        if (fragment != null) {
            fragment.hideProgressDialog();
        }
    }
}
