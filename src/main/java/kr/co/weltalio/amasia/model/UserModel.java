/*
 * Holds one member's profile as a serializable record and turns its raw stored values into what
 * screens show. Styles, background images and preferences are kept as JSON array strings, and the
 * greeting as plain text or a JSON object; getters parse them on each call and fall back to empty,
 * null or default values. Many getters compare this member with the session user from AppSession:
 * distance, age gap, shared styles, preference groups and the nickname override. A withdrawn
 * member gets a replaced nickname, image and grade. Minutes since last login are worked out once,
 * cached, and then drive the text, icon and colour buckets.
 */
package kr.co.weltalio.amasia.model;

import api.NotiReadResult;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;

import androidx.core.content.ContextCompat;

import session.AppSession;

import com.honey.yeobo.R;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.config.DefaultProfileImages;

import kr.co.weltalio.amasia.model.preference.IPreference;
import kr.co.weltalio.amasia.model.preference.Preference;
import kr.co.weltalio.amasia.model.preference.PreferenceGroup;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.util.AMDateUtil;
import kr.co.weltalio.amasia.util.AMLocale;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.log.Logger;

import retrofit2.Response;

public class UserModel implements Serializable {

    /**
     * Empty or null values are turned into "" by getUserId, while several name checks call
     * userId.equals directly.
     */
    private String userId = null;
    private String password = null;
    private String gender = null;
    private int age = 0;
    private String province = null;
    private String city = null;
    private String countryCode = null;
    private String phone = null;
    private String nickname = null;
    private String email = null;
    /**
     * JSON array of style strings, read by getStyles and getStyleCount.
     */
    private String styles = null;
    private String imageUrl = null;
    private String statusMessage = null;
    private String coordinates = null;
    /**
     * JSON array of image URLs; the first entry is the main background.
     */
    private String bgImages = null;
    private String bgVideo;
    /**
     * Either plain text or a JSON object with "text" and/or "voice" keys; see
     * getTextGreetingMessage and getVoiceGreetingMessage.
     */
    private String greetingMessage = null;

    private int pin  = 0;
    private int chatPin = 0;

    private double latitude;
    private double longitude;
    private String lastLoggedInTime;
    /**
     * -1 means not yet computed; getLastLoggedInTimeMins fills it on first use and then reuses it.
     */
    private long lastLoggedInTimeMins = -1;
    private boolean isWithdraw = false;
    private List<NotificationModel> notifications;
    private String createdAt;
    private boolean isReward = false;
    private boolean isForcedWithdraw = false;
    /**
     * Default language, lowercased on read by getLang.
     */
    private String lang = "ko";
    /**
     * Country code used by getLocale; an unknown code falls back to Korea.
     */
    private String country = "KR";
    private boolean isPublisher = false;
    /**
     * JSON array of raw preference values, written by setPreferences and parsed by getPreferences.
     */
    private String preferences = "[]";

    public String deviceToken = null;
    private boolean selfie;
    public boolean isCert = true;
    public boolean marketingAgreement = true;
    public boolean isCelebrity;
    private String token;
    private int ranking = 0;

    private int grade = 1;
    private int star = 0;
    public int pushType;

    private boolean hasNewAlbum = false;
    private int follower = 0;
    public String serverTime = "";

    public boolean isScreen = true;
    public String screenStatus = "";
    public String nextUrl = "";
    public String alertMessage = "";

    public int chatImageMoreView = 0;
    public int chatMin = 0;
    public int chatMax = 0;
    public int profileMin = 0;
    public int profileMax = 0;

    public UserModel() {
    }

    /** A member that a list gives by id, nickname, photo and age (the older home's com.weltalio.model.User). */
    public UserModel(String userId, String nickname, String imageUrl, int age) {
        this.userId = userId;
        this.nickname = nickname;
        this.imageUrl = imageUrl;
        this.age = age;
    }

    public void addPin(int pin) {
        // Adds to the current balance instead of replacing it; a negative argument lowers it.
        this.pin += pin;
    }

    public void addStar(int star) {
        this.star += star;
    }

    public int getAge() {
        return age;
    }

    public int getAgeDiff() {
        // Absolute gap to the session user's age, so 25 against a session age of 31 gives 6 either
        // way round.
        return Math.abs(AppSession.getSession().user.getAge() - this.age);
    }

    public String getAgeString(Context context) {
        return String.format(context.getString(R.string.age_d), this.age);
    }

    public String[] getBgImages() {
        String[] images = null;

        // Null, empty and "[]" all return null rather than an empty array, so callers must check
        // for null.
        if (this.bgImages == null || this.bgImages.equals("") || this.bgImages.equals("[]")) return images;

        try {
            JSONArray array = new JSONArray(this.bgImages);

            images = new String[array.length()];

            for (int i = 0; i < array.length(); i++) {
                images[i] = array.getString(i);
            }
        } catch (JSONException e) {
            // A parse failure at the array constructor leaves images null, so the caller sees the
            // same result as for no images.
            e.printStackTrace();
        }

        return images;
    }

    public int getChatPin() {
        return chatPin;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDistance(Context context) {
        // Either side missing a coordinate (a value of exactly 0) gives the "unknown" string
        // instead of a misleading distance.
        if((this.latitude == 0 || this.longitude == 0) || (AppSession.getSession().user.getLongitude() == 0 || AppSession.getSession().user.getLatitude() == 0)) return context.getString(R.string.unknown);
        Location startPoint = new Location("start");
        startPoint.setLatitude(AppSession.getSession().user.getLatitude());
        startPoint.setLongitude(AppSession.getSession().user.getLongitude());

        Location endPoint = new Location("end");
        endPoint.setLatitude(this.latitude);
        endPoint.setLongitude(this.longitude);

        float meters = startPoint.distanceTo(endPoint);
        // Rounded to whole kilometres, e.g. 1500 m becomes 1.5, which Math.round turns into "2km",
        // and 400 m gives "0km".
        float kilos = meters / 1000;

        return String.valueOf(Math.round((double) kilos)) + "km";
    }

    public String getEmail() {
        return email;
    }

    public int getFollower() { return follower; }

    public String getFormattedPin() {
        // US grouping gives a fixed format whatever the device locale, e.g. 12345 becomes
        // "12,345".
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);

        return formatter.format(getPin());
    }

    public String getFormattedStar() {
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);

        return formatter.format(getStar());
    }

    public Gender getGender() {
        // A missing gender counts as male, which also picks the male default image for withdrawn
        // members.
        return this.gender == null ? Gender.MALE : Gender.fromString(gender);
    }

    public Grade getGrade() {
        // Withdrawn members always show the lowest grade, whatever the stored grade number.
        return isWithdraw ? Grade.GRADE1 : Grade.byNumber(grade);
    }

    public String getGreetingMessage() {
        if (this.greetingMessage == null) return null;
        if (this.greetingMessage.equals("")) return null;
        // Texts shorter than five characters are treated as no greeting, so "hi" returns null.
        return this.greetingMessage.length() < 5 ? null : this.greetingMessage;
    }

    public String getImageUrl() {
        if(isWithdraw) {
            // Withdrawn members never expose their own photo; the default image is chosen by
            // gender.
            return getGender() == Gender.MALE ? DefaultProfileImages.INSTANCE.getDefaultMaleImage() :  DefaultProfileImages.INSTANCE.getDefaultFemaleImage();
        } else {
            return imageUrl;
        }
    }

    public String getLang() {
        return lang.toLowerCase();
    }

    public String getLastLoggedInDay() {
        return AMDateUtil.formattedString(this.lastLoggedInTime, "dd");
    }

    public String getLastLoggedInTime() {
        return lastLoggedInTime;
    }

    /**
     * Buckets minutes since last login: under 30, under 48 hours, under 4 days, under 6 days, and
     * older. For example, 3000 minutes is past 2880, so it falls in the third bucket (time_2).
     */
    public String getLastLoggedInTime(Context context) {
        long loggedIn = getLastLoggedInTimeMins();

        if(loggedIn == -1) {
            return context.getString(R.string.unknown);
        } else if(loggedIn < 30) {
            return context.getString(R.string.member_last_loggedin_time_0);
        } else if(loggedIn < (24+24) * 60) {
            return context.getString(R.string.member_last_loggedin_time_1);
        } else if(loggedIn < (24+24+24+24) * 60) {
            return context.getString(R.string.member_last_loggedin_time_2);
        } else if(loggedIn < (24+24+24+24+24+24) * 60) {
            return context.getString(R.string.member_last_loggedin_time_3);
        } else {
            return context.getString(R.string.member_last_loggedin_time_4);
        }
    }

    /**
     * Uses finer day steps than the text and colour buckets: under 30 minutes, under 24, 48 and 72
     * hours, then older. An unknown time shares the first access icon with the under-24-hour
     * bucket.
     */
    public Drawable getLastLoggedInTimeDrawable(Context context) {
        long loggedIn = getLastLoggedInTimeMins();

        if(loggedIn == -1) {
            return ContextCompat.getDrawable(context, R.drawable.icon_main_access1);
        } else if(loggedIn < 30) {
            return ContextCompat.getDrawable(context, R.drawable.heart_dot);
        } else if(loggedIn < (24) * 60) {
            return ContextCompat.getDrawable(context, R.drawable.icon_main_access1);
        } else if(loggedIn < (24+24) * 60) {
            return ContextCompat.getDrawable(context, R.drawable.icon_main_access2);
        } else if(loggedIn < (24+24+24) * 60) {
            return ContextCompat.getDrawable(context, R.drawable.icon_main_access3);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.icon_main_access4);
        }
    }

    public long getLastLoggedInTimeMills() {
        return AMDateUtil.getTimeMills(this.lastLoggedInTime);
    }

    public long getLastLoggedInTimeMins() {

        // The cached value is reused once set, so a later setLastLoggedInTime has no effect on
        // this or the three bucket methods.
        if(this.lastLoggedInTimeMins == -1) {
            if(this.lastLoggedInTime == null) {
                // No stored login time maps to -1, which each bucket method treats as unknown.
                return -1;
            }
            long lastLoggedInTimeMills = getLastLoggedInTimeMills();
            long mills = System.currentTimeMillis() - lastLoggedInTimeMills;
            long secs = mills / 1000;
            // Integer division truncates, so 119 seconds counts as 1 minute.
            long mins = secs / 60;

            this.lastLoggedInTimeMins = mins;
        }

        return this.lastLoggedInTimeMins;
    }

    public int getLastLoggedInTimeTextColor(Context context) {
        long loggedIn = getLastLoggedInTimeMins();

        // Same thresholds as the text version, so a label and its colour always fall in matching
        // buckets.
        if(loggedIn == -1) {
            return ContextCompat.getColor(context, R.color.logintime1);
        } else if(loggedIn < 30) {
            return ContextCompat.getColor(context, R.color.logintime0);
        } else if(loggedIn < (24+24) * 60) {
            return ContextCompat.getColor(context, R.color.logintime1);
        } else if(loggedIn < (24+24+24+24) * 60) {
            return ContextCompat.getColor(context, R.color.logintime2);
        } else if(loggedIn < (24+24+24+24+24+24) * 60) {
            return ContextCompat.getColor(context, R.color.logintime3);
        } else {
            return ContextCompat.getColor(context, R.color.logintime4);
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public AMLocale getLocale() {
        // localeByCode is looked up twice; a null result from an unknown or null country gives the
        // Korea locale.
        if(AMLocale.localeByCode(this.country) == null) return AMLocale.KOREA();
        return AMLocale.localeByCode(this.country);
    }

    public String getLocation() {
        // Missing parts become "", so a member with only a city yields a leading space, e.g. "
        // Seoul".
        return getProvince() + " " + getCity();
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMainBgImage() {
        // Any missing or unparsable background list returns a fixed placeholder image URL, so this
        // never returns null.
        if(this.bgImages == null || this.bgImages.equals("") || this.bgImages.equals("[]") || getBgImages() == null || getBgImages().length < 1) return "https://s3.ap-northeast-2.amazonaws.com/amasia-profile-images/profile_no_bg_image.png";
        return getBgImages()[0];
    }

    public int getMeters() {
        // Only this member's coordinates are checked; the session user's zero coordinates are
        // still used for the distance.
        if(this.latitude == 0 || this.longitude == 0) return 999999999;

        Location startPoint = new Location("start");
        startPoint.setLatitude(AppSession.getSession().user.getLatitude());
        startPoint.setLongitude(AppSession.getSession().user.getLongitude());

        Location endPoint = new Location("end");
        endPoint.setLatitude(this.latitude);
        endPoint.setLongitude(this.longitude);

        float meters = startPoint.distanceTo(endPoint);

        return (int)meters;
    }

    public String getNickname() {
        // Without a session user, the stored nickname is returned unchanged, skipping the
        // withdrawn override.
        if(AppSession.getSession().user == null) return this.nickname;

        // Outside Korea the two admin accounts show replacement helper names; this check runs
        // before the withdrawn check, so it wins.
        if(!AppSession.getSession().user.getLocale().isKorea()) { // 대한민국이 아닌 경우 Admin이면 대체 닉네임 지정해주기
            if(this.userId.equals("admin")) {
                return "chat_helper_john";
            } else if(this.userId.equals("admin3")) {
                return "chat_helper_jane";
            }
        }

        // The withdrawn label follows the device default language, Korean only when it is "ko",
        // not the session user's lang field.
        return isWithdraw ? (Locale.getDefault().getLanguage().toLowerCase().equals("ko")) ? "알 수 없음" : "unknown" : this.nickname;
    }

    public List<NotificationModel> getNotifications() {
        return this.notifications;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public int getPin() {
        return pin;
    }

    public Preference getPreferenceByGroup(PreferenceGroup group) {
        for(Preference preference : getPreferences()) {
            // Group membership is judged by the session user's gender, not this member's. The
            // first of this member's preferences, in stored order, that falls in the group is
            // returned.
            if(group.getPreferences(AppSession.getSession().user.getGender()).contains(preference)) {
                return preference;
            }
        }

        return null;
    }

    public String getPreferenceInfo(Context context) {
        // No parsed preferences returns null instead of an empty string.
        if(getPreferences().size() == 0) return null;

        List<String> prefs = new ArrayList<>();

        int aCnt = 0;
        int bCnt = 0;
        int cCnt = 0;
        String joinedString = "";

        // Takes at most two names from group A, then two from B, then two from C, each in stored
        // order, so the list holds at most six. Groups here are judged by this member's own
        // gender.
        for (Preference pref : getPreferences()) {
            if(pref.getGroup(getGender()) == PreferenceGroup.A) {
                prefs.add(pref.getUIName(context));
                aCnt++;
            }
            if(aCnt >= 2) break;
        }

        for (Preference pref : getPreferences()) {
            if(pref.getGroup(getGender()) == PreferenceGroup.B) {
                prefs.add(pref.getUIName(context));
                bCnt++;
            }
            if(bCnt >= 2) break;
        }

        for (Preference pref : getPreferences()) {
            if(pref.getGroup(getGender()) == PreferenceGroup.C) {
                prefs.add(pref.getUIName(context));
                cCnt++;
            }
            if(cCnt >= 2) break;
        }

        for(int i = 0; i < prefs.size(); i++) {
            if(i >= 6) break;
            String pref = prefs.get(i);

            // A line break goes before the fourth tag, giving three tags per line.
            if(i == 3) joinedString += "\n";

            joinedString += "# " + pref + " ";
        }
        // Drops the trailing space of the last tag. For example, A: x, y and B: z gives "# x # y #
        // z".
        joinedString = joinedString.substring(0, joinedString.length()-1);
        return joinedString;
    }

    public List<Preference> getPreferences() {
        List<Preference> prefs = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(this.preferences);

            for(int i = 0; i < array.length(); i++) {
                // Raw values that Preference does not recognise are logged with the user id and
                // left out, so the list may be shorter than the stored array.
                if(Preference.byRawValue(array.getString(i)) != null) {
                    prefs.add(Preference.byRawValue(array.getString(i)));
                } else {
                    Logger.INSTANCE.log(UserModel.class, "getPreferences", "userId (has pref null) : " + this.userId);
                    Logger.INSTANCE.logError(new Throwable("Pref Error"));
                }
            }
        } catch (JSONException e) {
            // A malformed JSON string yields whatever was collected before the failure, usually an
            // empty list.
            e.printStackTrace();
        }

        return prefs;
    }

    public String getProvince() {
        return this.province == null ? "" : this.province;
    }

    public int getRanking() {
        return ranking;
    }

    public String getRawNickname() {
        return this.nickname;
    }

    public int getStar() {
        return star;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getStringByPayPermDate(int days) {
        // Adds the given number of whole days (86,400,000 ms each) to the signup time and formats
        // the result.
        return AMDateUtil.getStringByMills(AMDateUtil.getTimeMills(this.createdAt) + (86400000L * days), AMDateUtil.yyyyMdhhmm());
    }

    /**
     * 다른 사용자와 조회된 정보가 내 스타일과 몇개나 일치하는지 계산해서 반환
     */
    public int getStyleCount() {
        String[] sessionStyles = AppSession.getSession().user.getStyles();
        String[] myStyles = this.getStyles();
        int matchCount = 0;

        // getStyles never returns null, so only empty arrays need this shortcut.
        if(sessionStyles.length == 0 || myStyles.length == 0) return 0;

        // Counts every equal pair, so duplicates add up. For example, session ["a","b"] against
        // ["b","b"] gives 2.
        for(String sessionStyle : sessionStyles) {
            for(String myStyle : myStyles) {
                if (sessionStyle.equals(myStyle)) {
                    matchCount++;
                }
            }
        }

        return matchCount;
    }

    public String[] getStyles() {
        // Returns an empty array rather than null for missing data, unlike getBgImages.
        if(this.styles == null || this.styles.equals("") || this.styles.equals("[]")) return new String[0];

        try {

            JSONArray array = new JSONArray(this.styles);

            String[] styles = new String[array.length()];

            for(int i = 0; i < array.length(); i++) {
                styles[i] = array.getString(i);
            }

            return styles;
        } catch (JSONException e) {
            e.printStackTrace();
            return new String[0];
        }
    }

    /**
     *
     * 현재 user model에서 정지 설정이 되어 있으면 해당 정지 설정 정보를 담고 있는 suspendedModel을 반환합니다.
     */
    public SuspendedModel getSuspendedModel(long now) {

        // Scans from the end of the list and returns the first suspension still valid at now, even
        // if a later entry holds an expired one.
        for(int i = this.notifications.size() - 1; i >= 0 ; i--) {
            if(this.notifications.get(i).getSuspendedModel() != null) {
                if(this.notifications.get(i).getSuspendedModel().isValid(now)) {
                    return this.notifications.get(i).getSuspendedModel();
                }
            }
        }

        return null;
    }

    public String getTextGreetingMessage() {
        if (this.greetingMessage == null) return null;
        if (this.greetingMessage.equals("")) return null;
        if (this.greetingMessage.length() < 5) return null;
        try {
            JSONObject object = new JSONObject(this.greetingMessage);

            if(object.has("text")) {
                String text = object.getString("text");
                if (text == null) return null;
                if (text.equals("")) return null;
                // A text shorter than five characters counts as absent, as with the raw greeting.
                return text.length() < 5 ? null : text;
            }

            return null;

        } catch (JSONException e) {
            // A greeting that is not JSON is plain text, so the raw string is returned as is.
            return this.greetingMessage;
        }
    }

    public String getToken() {
        return this.token;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getVoiceGreetingMessage() {
        if (this.greetingMessage == null) return null;
        if (this.greetingMessage.equals("")) return null;
        if (this.greetingMessage.length() < 5) return null;
        try {
            JSONObject object = new JSONObject(this.greetingMessage);

            if(object.has("voice")) {
                return object.getString("voice");
            }

            return null;

        } catch (JSONException e) {
            // Plain-text greetings carry no voice part, so a parse failure means no voice.
            return null;
        }
    }

    public boolean hasAlbum() {
        return false;
    }
    public boolean hasBgVideo() { return false; }

    public boolean hasCoordinate() {
        return this.longitude != 0 && this.latitude != 0;
    }

    public boolean hasGreetingMsg() {
        // Either part is enough here; hasGreetingMsgBoth needs both text and voice.
        return getTextGreetingMessage() != null || getVoiceGreetingMessage() != null;
    }

    public boolean hasGreetingMsgBoth() {
        return getTextGreetingMessage() != null && getVoiceGreetingMessage() != null;
    }

    public boolean hasPreference(PreferenceGroup group) {
        for(Preference preference : getPreferences()) {
            // Uses the session user's gender for the group lookup, same as getPreferenceByGroup.
            if(group.getPreferences(AppSession.getSession().user.getGender()).contains(preference)) {
                return true;
            }
        }

        return false;
    }

    public boolean hasRanking() {
        // Only ranks from 1 to 999 count; 0, the default, means unranked.
        return this.ranking >= 1 && this.ranking <= 999;
    }

    public boolean hasStatusMessage() {
        // A greeting-style length check is not applied here: any non-empty text counts, even one
        // character.
        return !(getStatusMessage() == null || getStatusMessage().equals("") || getStatusMessage().length() < 1);
    }

    public boolean isForcedWithdraw() {
        return isForcedWithdraw;
    }

    public boolean isHasNewAlbum() {
        return this.hasNewAlbum;
    }

    public boolean isNewUser() {
        long registeredAt = AMDateUtil.getTimeMills(this.createdAt);
        // Ten days is 864,000,000 ms, which still fits in an int; a signup 9 days ago returns
        // true.
        return System.currentTimeMillis() - registeredAt < (10 * (24 * 60 * 60 * 1000));
    }

    public boolean isPublisher() {
        return isPublisher;
    }

    public boolean isReward() {
        return isReward;
    }

    public boolean isSelfie() {
        return selfie;
    }

    /**
     *
     * 현재 user model에서 정지 설정이 되어 있는지 여부를 반환합니다.
     */
    public boolean isSuspended(long now) {
        if(this.notifications == null || this.notifications.size() == 0) return false;

        // Only the last notification carrying a suspension decides the result. An older valid
        // suspension behind an expired newer one gives false here, while getSuspendedModel would
        // still find it.
        for(int i = this.notifications.size() - 1; i >= 0 ; i--) {
            if(this.notifications.get(i).getSuspendedModel() != null) {
                return this.notifications.get(i).getSuspendedModel().isValid(now);
            }
        }

        return false;
    }

    public boolean isValidSinceSignupByDays(int days) {
        long registeredAt = AMDateUtil.getTimeMills(this.createdAt);
        // The long literal keeps days times a day's milliseconds from overflowing int for large
        // day counts.
        return System.currentTimeMillis() - registeredAt >= (days * (24 * 60 * 60 * 1000L));
    }

    public boolean isWithdraw() {
        return isWithdraw;
    }

    public void resetNotifications() {
        if (this.notifications != null && this.notifications.size() > 0) {
            // The local list is emptied at once, before and regardless of the server reply.
            this.notifications.clear();
        }
        // Marks notifications read on the server for the session user's id, whichever instance
        // this is called on; both callbacks ignore the result.
        ApiClient.INSTANCE.getApi().changeIsReadNoti(AppSession.getSession().user.getUserId()).enqueue(new ApiCallback<AMResponse<NotiReadResult>>() {
            @Override
            public void onResponse(Response<AMResponse<NotiReadResult>> response) {
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    public void setBgImages(String bgImages) {
        this.bgImages = bgImages;
    }

    public void setChatPin(int pin) {
        this.chatPin = pin;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGreetingMessage(String greetingMessage) {
        this.greetingMessage = greetingMessage;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLastLoggedInTime(String lastLoggedInTime) {
        this.lastLoggedInTime = lastLoggedInTime;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public void setPreferences(List<IPreference> preferences) {
        // Stores the JSON array form that getPreferences parses back.
        this.preferences = Preference.toStringArray(preferences);
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReward(boolean reward) {
        isReward = reward;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setStyles(String styles) {
        this.styles = styles;
    }

    @Override
    public String toString() {
        return "UserModel{" +
                "userId='" + userId + '\'' +
                ", password='" + password + '\'' +
                ", gender='" + gender + '\'' +
                ", age=" + age +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", phone='" + phone + '\'' +
                ", nickname='" + nickname + '\'' +
                ", email='" + email + '\'' +
                ", styles='" + styles + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", statusMessage='" + statusMessage + '\'' +
                ", coordinates='" + coordinates + '\'' +
                ", bgImages='" + bgImages + '\'' +
                ", greetingMessage='" + greetingMessage + '\'' +
                ", pin=" + pin +
                ", chatPin=" + chatPin +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", lastLoggedInTime='" + lastLoggedInTime + '\'' +
                ", lastLoggedInTimeMins=" + lastLoggedInTimeMins +
                ", isWithdraw=" + isWithdraw +
                ", notifications=" + notifications +
                ", createdAt='" + createdAt + '\'' +
                ", isReward=" + isReward +
                ", isForcedWithdraw=" + isForcedWithdraw +
                ", lang='" + lang + '\'' +
                ", country='" + country + '\'' +
                ", isPublisher=" + isPublisher +
                ", preferences='" + preferences + '\'' +
                ", bgVideo='" + bgVideo + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", selfie=" + selfie +
                ", isCert=" + isCert +
                ", marketingAgreement=" + marketingAgreement +
                ", token='" + token + '\'' +
                ", ranking=" + ranking +
                ", grade=" + grade +
                ", star=" + star +
                ", hasNewAlbum=" + hasNewAlbum +
                ", follower=" + follower +
                ", serverTime='" + serverTime + '\'' +
                ", isScreen=" + isScreen +
                ", screenStatus='" + screenStatus + '\'' +
                ", nextUrl='" + nextUrl + '\'' +
                '}';
    }
}
