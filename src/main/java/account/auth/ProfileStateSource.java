package account.auth;

import androidx.lifecycle.LiveData;

import com.weltalio.model.myinfo.MyInfo;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

/** The my-info screen's observable state. */
public interface ProfileStateSource {
    /** Whether the rank button is shown. */
    LiveData<Boolean> getEnabled();

    /** The my-info list rows. */
    LiveData<List<MyInfo>> getItems();

    LiveData<Unit> getConfirmed();

    LiveData<Unit> getProcessing();

    /** The rejection's title and reason. */
    LiveData<Pair<String, String>> getRejectResult();

    LiveData<String> getImageUrl();
}
