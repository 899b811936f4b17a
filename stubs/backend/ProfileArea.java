// Stand-in for the profile and my-info endpoints of the app's servers (part of BackendStandIn):
// the old API's account update and user info, the paid preference view, stars, profile actions
// (the profile_open log, the review popup), reports, and uploads of profile images. Everything is
// computed from the accounts BackendStandIn keeps and from what the app sent.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static backend.BackendStandIn.account;
import static backend.BackendStandIn.envelope;
import static backend.BackendStandIn.user;

final class ProfileArea implements BackendStandIn.Area {

    @Override
    public Object answer(BackendStandIn.Request request) {
        String path = request.path;
        if (path.startsWith("/account/user/update/")) {
            return update(account(path.substring("/account/user/update/".length())), request.params);
        }
        if (path.startsWith("/account/user/info/")) {
            BackendStandIn.Account account = account(path.substring("/account/user/info/".length()));
            return account == null ? envelope(false, null, "noUser") : envelope(true, user(account), null);
        }
        return null;
    }

    /** The old API's account update: keeps each field the app sent and returns the user. */
    private static Map<String, Object> update(BackendStandIn.Account account, Map<String, String> params) {
        if (account == null) {
            return envelope(false, null, "noUser");
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue();
            account.extra.put(entry.getKey(), value);
            switch (entry.getKey()) {
                case "province": account.province = value; break;
                case "city": account.city = value; break;
                case "imageUrl": account.imageUrl = value; break;
                case "bgImages": account.bgImages = value; break;
                case "statusMessage": account.statusMessage = value; break;
                case "preferences": account.preferences = value; break;
                default: break;
            }
        }
        return envelope(true, user(account), null);
    }
}
