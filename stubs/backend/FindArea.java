// Stand-in for the servers' find-account endpoints (find the ids of an e-mail or phone, reset a
// password): the /api/v2/user/auth/find... endpoints behind IlrangApi and the old API's
// account/auth/certcode/find/... and .../verify/find/... (API). Codes go out through the stand-in's
// mail and SMS gateway (BackendStandIn.sendCode); each answer is worked out from the stored accounts
// and the codes sent.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class FindArea implements BackendStandIn.Area {

    /** The check code issued when a password-reset code was verified, by "address|userId". */
    private final Map<String, String> verified = new ConcurrentHashMap<>();

    @Override
    public Object answer(BackendStandIn.Request request) {
        Map<String, String> params = request.params;
        String userId = params.get("userId");
        String address = address(params.containsKey("emailOrPhone") ? params.get("emailOrPhone") : params.get("phone"));
        String code = params.get("certcode");
        switch (request.path.replace(".php", "")) {
            case "/api/v2/user/auth/findIdCertCodeIssue":
                BackendStandIn.sendCode(address);
                return BackendStandIn.envelope(true, null, null);
            case "/api/v2/user/auth/findIdCertCodeVerify":
                return codeMatches(address, code) ? BackendStandIn.envelope(true, ids(address), null) : refused(WRONG_CODE);
            case "/api/v2/user/auth/findPwdCertCodeIssue":
                if (owner(userId, address) == null) {
                    return refused("No account has this ID with this e-mail address or phone number.");
                }
                BackendStandIn.sendCode(address);
                return BackendStandIn.envelope(true, null, null);
            case "/api/v2/user/auth/findPwdCertCodeVerify":
                if (owner(userId, address) == null || !codeMatches(address, code)) {
                    return refused(WRONG_CODE);
                }
                Map<String, Object> check = new LinkedHashMap<>();
                check.put("checkCode", UUID.randomUUID().toString());
                verified.put(address + "|" + userId, (String) check.get("checkCode"));
                return BackendStandIn.envelope(true, check, null);
            case "/api/v2/user/auth/findPwdUpdate":
                return updatePassword(params, address);
            // The old API: {success, error, data}; the app reads the errors "limit", "notFindUser" and "invalid".
            case "/account/auth/certcode/find/id":
                BackendStandIn.sendCode(address);
                return BackendStandIn.envelope(true, null, null);
            case "/account/auth/certcode/verify/find/id":
                return codeMatches(address, code) ? BackendStandIn.envelope(true, ids(address), null)
                        : BackendStandIn.envelope(false, null, "invalid");
            case "/account/auth/certcode/find/pwd":
                if (owner(userId, address) == null) {
                    return BackendStandIn.envelope(false, null, "notFindUser");
                }
                BackendStandIn.sendCode(address);
                return BackendStandIn.envelope(true, null, null);
            case "/account/auth/certcode/verify/find/pwd":
                if (owner(userId, address) == null || !codeMatches(address, code)) {
                    return BackendStandIn.envelope(false, null, "invalid");
                }
                verified.put(address + "|" + userId, "");
                return BackendStandIn.envelope(true, ids(address), null);
            default:
                return null;
        }
    }

    @Override
    public void reset() {
        verified.clear();
    }

    private static final String WRONG_CODE = "The verification code is wrong. Check the code that was sent and try again.";

    /**
     * Sets the new password (SHA-256 hex, as the app sends it) when the code sent to the address was
     * verified for this account; a check code that was sent must be the one issued. Each reset is used once.
     */
    private Object updatePassword(Map<String, String> params, String address) {
        String userId = params.get("userId");
        String password = params.get("password");
        String issued = verified.get(address + "|" + userId);
        String checkCode = params.get("checkCode");
        BackendStandIn.Account account = owner(userId, address);
        if (account == null || issued == null || !codeMatches(address, params.get("certcode"))
                || (checkCode != null && !checkCode.isEmpty() && !checkCode.equals(issued))
                || password == null || password.isEmpty()) {
            return refused("The verification has expired. Verify your e-mail address or phone number again.");
        }
        account.password = password;
        verified.remove(address + "|" + userId);
        return BackendStandIn.envelope(true, null, null);
    }

    /** The gateway's address: an e-mail in lower case, or a phone number's digits. */
    private static String address(String emailOrPhone) {
        String text = emailOrPhone == null ? "" : emailOrPhone.trim();
        return text.contains("@") ? text.toLowerCase() : text.replaceAll("[^0-9]", "");
    }

    private static boolean matches(BackendStandIn.Account account, String address) {
        return !address.isEmpty() && (address.equals(address(account.email)) || address.equals(address(account.phone)));
    }

    private static boolean codeMatches(String address, String code) {
        return code != null && code.equals(BackendStandIn.lastCode(address));
    }

    private static BackendStandIn.Account owner(String userId, String address) {
        BackendStandIn.Account account = BackendStandIn.account(String.valueOf(userId));
        return account != null && matches(account, address) ? account : null;
    }

    /** [{userId}] of every account with this e-mail address or phone number, by id. */
    private static List<Object> ids(String address) {
        List<Object> list = new ArrayList<>();
        BackendStandIn.accounts().stream().filter(account -> matches(account, address)).map(account -> account.userId)
                .sorted().forEach(id -> list.add(java.util.Collections.singletonMap("userId", id)));
        return list;
    }

    /** A refusal as the API sends it: a document summary whose alert the app shows. */
    private static Map<String, Object> refused(String message) {
        Map<String, Object> alert = new LinkedHashMap<>();
        alert.put("title", "");
        alert.put("message", message);
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("code", 1);
        summary.put("isAlert", true);
        summary.put("isCircuitBreak", false);
        summary.put("alert", alert);
        Map<String, Object> answer = BackendStandIn.envelope(false, null, null);
        answer.put("documentSummary", summary);
        return answer;
    }
}
