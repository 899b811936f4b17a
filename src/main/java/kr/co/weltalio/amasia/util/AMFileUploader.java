package kr.co.weltalio.amasia.util;

import android.content.Context;

import com.weltalio.GlobalApplication;

import java.io.File;

import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.ApiCallback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads a local file to the old API (uploader/upload/{type}). The callback gets the AMResponse
 * whose data is the uploaded file's server URL. Made with a screen, that screen's progress dialog
 * shows while the upload runs (unless showProgress is false).
 */
public class AMFileUploader {
    private final AMActivity activity;
    private final boolean showProgress;

    public AMFileUploader() {
        this(null, false);
    }

    public AMFileUploader(AMActivity activity) {
        this(activity, true);
    }

    public AMFileUploader(AMActivity activity, boolean showProgress) {
        this.activity = activity;
        this.showProgress = showProgress;
    }

    /** Photos are shrunk by AMBitmapUtil.resize600 first; the original goes up when that fails. */
    public void uploadBitmap(String path, String type, ApiCallback callback) {
        Context context = activity != null ? activity : GlobalApplication.getInstance();
        String resized = AMBitmapUtil.resize600(context, path);
        upload(resized != null ? resized : path, "image/*", type, callback);
    }

    public void uploadAudio(String path, String type, ApiCallback callback) {
        upload(path, "audio/3gpp", type, callback);
    }

    private void upload(String path, String mimeType, String type, final ApiCallback callback) {
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse(mimeType), file));
        ApiClient.INSTANCE.getApi(showProgress ? activity : null).upload(type, part)
                .enqueue(new Callback<AMResponse<String>>() {
                    @Override
                    public void onResponse(Call<AMResponse<String>> call, Response<AMResponse<String>> response) {
                        hideProgress();
                        callback.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<AMResponse<String>> call, Throwable t) {
                        hideProgress();
                        callback.onFailure(call, t);
                    }
                });
    }

    private void hideProgress() {
        if (showProgress && activity != null) {
            activity.hideProgressDialog();
        }
    }
}
