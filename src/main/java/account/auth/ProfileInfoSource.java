package account.auth;

import android.content.Intent;

/** What the my-info screen asks of its view model: loading, refreshing, the image choice and the cert check. */
public interface ProfileInfoSource {
    void onCreate();

    void onRefresh();

    void onImageChoiceResult(Intent intent);

    void checkCertStatus();
}
