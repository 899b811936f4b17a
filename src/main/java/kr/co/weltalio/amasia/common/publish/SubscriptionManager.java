/*
 * Process-wide cache of the current user's subscriptions to publishers, filled by fetchSubscribes
 * and read through lookups by id. Every lookup matches on getPublisherId and scans the list in
 * order, so duplicate ids resolve to the first entry. The list is held by reference: setSubscribes
 * stores the caller's list and getSubscribes hands out that same list, so a change made through
 * either one shows up here.
 */
package kr.co.weltalio.amasia.common.publish;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import session.AppSession;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.SubscribeModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;

import retrofit2.Response;

public class SubscriptionManager {
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static SubscriptionManager instance;
    private List<SubscribeModel> subscribes = new ArrayList<>();

    public interface SubscribeCallback {
        void onSuccess();
        void onFailure();
    }


    private SubscriptionManager() { }

    public static SubscriptionManager getInstance() {
        if(instance == null)
            instance = new SubscriptionManager();
        return instance;
    }

    public void clear() {
        // The null check covers a null list stored through setSubscribes; clearing empties the
        // current list object, and callers holding it from getSubscribes see the change too.
        if (subscribes != null) subscribes.clear();
    }

    public int getSubscribeCount() {
        return subscribes.size();
    }

    /**
     * On success, replaces the list with the server data and puts the same entries into
     * GlobalUserPool. On failure, the list is set to an empty list before the callback runs.
     */
    public void fetchSubscribes(final SubscribeCallback callback) {
        ApiClient.INSTANCE.getApi()
                .subscribeList(AppSession.getInstance().user.getUserId())
                .enqueue(new ApiCallback() {
                    @Override
                    public void onResponse(Response response) {
                        setSubscribes(((AMResponse<List<SubscribeModel>>)response.body()).data);
                        // The response list is stored and also added to GlobalUserPool, cast to a
                        // raw Collection for putAll.
                        GlobalUserPool.getInstance().putAll((Collection) ((AMResponse<List<SubscribeModel>>) response.body()).data);
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        setSubscribes(new ArrayList<SubscribeModel>());
                        callback.onFailure();
                    }
                });
    }

    /**
     * The returned ids follow list order, each taken from the publisher's user; an empty list
     * gives an empty array.
     */
    public String[] getPublisherUserIds() {
        String[] userIds = new String[subscribes.size()];
        for(int i=0; i<subscribes.size(); i++) {
            userIds[i] = subscribes.get(i).getPublisher().getUser().getUserId();
        }
        return userIds;
    }

    public List<SubscribeModel> getSubscribes() {
        return subscribes;
    }

    /**
     * Returns the first entry with a matching publisher id, or null when none matches.
     */
    public SubscribeModel findSubscribe(String publisherId) {
        for(SubscribeModel s : subscribes) {
            if(s.getPublisherId().equals(publisherId))
                return s;
        }
        return null;
    }

    public boolean isSubscribed(String publisherId) {
        for(SubscribeModel s : subscribes) {
            if(s.getPublisherId().equals(publisherId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first match; with no match, the list is left unchanged.
     */
    public void removeSubscribe(String publisherUserId) {
        for(int i=0; i<subscribes.size(); i++) {
            if(subscribes.get(i).getPublisherId().equals(publisherUserId)) {
                subscribes.remove(i);
                break;
            }
        }
    }

    public void setSubscribes(List<SubscribeModel> subscribes) {
        this.subscribes = subscribes;
    }
}
