/*
 * Holds the session user's following list as one lazily created shared instance. fetch asks the
 * API for the list of the user in AppSession, swaps it in with setList and feeds GlobalUserPool.
 * add appends one entry, re-sorts the whole list by nickname and logs an event. Lookups and
 * removals scan linearly by user id or following id and act on the first match. setList adopts the
 * given list as is, so a fetched list keeps server order until the next add sorts it.
 */
package app.follow;

import com.weltalio.EventLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import session.AppSession;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;

import retrofit2.Response;

public class FollowingManager {
    private List<FollowingModel> followings;
    /**
     * Set to true by add, removeById and removeUser; nothing in this class resets it.
     */
    private boolean dirty = false;

    private static FollowingManager instance;

    public interface FollowingCallback {
        void onSuccess();
        void onError();
    }

    class FollowingNicknameComparator implements Comparator<FollowingModel> {
        @Override
        public int compare(FollowingModel s1, FollowingModel s2) {
            String n1 = s1.getUser().getNickname();
            String n2 = s2.getUser().getNickname();
            int diffVal = String.CASE_INSENSITIVE_ORDER.compare(n1, n2);
            // Ties under case-insensitive order fall back to case-sensitive compareTo, so "Alice"
            // sorts before "alice" because 'A' (65) is below 'a' (97).
            return (diffVal == 0) ? n1.compareTo(n2) : diffVal;
        }
    }

    private FollowingManager() {
        followings = new ArrayList();
    }

    /**
     * Created on the first call; every later call returns the same object and so the same list.
     */
    public static FollowingManager getInstance() {
        if (instance == null) {
            instance = new FollowingManager();
        }
        return instance;
    }

    private void sortByNickname() {
        FollowingNicknameComparator comparator = new FollowingNicknameComparator();
        Collections.sort(followings, comparator);
    }

    public void add(FollowingModel following) {
        followings.add(following);
        // The full sort runs on each add, so the list is nickname-ordered after any insert,
        // including one into a fetched list.
        sortByNickname();
        dirty = true;

        EventLogger.instance.trackAddLike(following.getUser().getUserId(), following.getUser().getAge(), following.getUser().getCountry());
    }

    public void fetch(FollowingCallback followingCallback) {
        String userId = AppSession.getInstance().user.getUserId();

        ApiClient.instance.getApi().followingList(userId).enqueue(new ApiCallback<AMResponse<List<FollowingModel>>>() {
            @Override
            public void onFailure(Throwable e) {
                // After a failure the list is empty until the next setList.
                setList(new ArrayList());
                followingCallback.onError();
            }

            @Override
            public void onResponse(Response<AMResponse<List<FollowingModel>>> response) {
                // The list is swapped before onSuccess runs, so the callback already sees the new
                // entries.
                setList(response.body().data);
                GlobalUserPool.getInstance().putAll(response.body().data);
                followingCallback.onSuccess();
            }
        });
    }

    public long getFollowingId(String userId) {
        // -1 is returned when no entry has this user id.
        long followingId = -1;
        for (FollowingModel following : followings) {
            if (following.getUser().getUserId().equals(userId)) {
                followingId = following.getId();
                break;
            }
        }
        return followingId;
    }

    public boolean isFollowing(String userId) {
        boolean following = false;
        for (FollowingModel following1 : followings) {
            if (following1.getUser().getUserId().equals(userId)) {
                following = true;
                break;
            }
        }
        return following;
    }

    public void removeById(long followingId) {
        for (FollowingModel following : followings) {
            if (following.getId() == followingId) {
                // The break right after remove keeps the for-each loop from advancing over the
                // modified list, which for an ArrayList throws ConcurrentModificationException.
                followings.remove(following);
                dirty = true;
                break;
            }
        }
    }

    public void removeUser(UserModel user) {
        for (FollowingModel following : followings) {
            if (following.getUser().getUserId().equals(user.getUserId())) {
                followings.remove(following);
                dirty = true;
                break;
            }
        }
    }

    public void clear() {
        // The check covers a null passed in through setList.
        if (followings != null) {
            followings.clear();
        }
    }

    public void setList(List list) {
        followings = list;
    }
}
