/*
 * A plain holder with no behaviour beyond storage: each private field has a getter and setter that
 * read and write it directly, and getHasRank is the one getter that derives a value instead of
 * returning a field. Nothing is checked on the way in, and the setters may be called in any order,
 * so an object can be partly filled. The three list fields start as empty ArrayLists, so a new
 * object hands out non-null lists until a setter replaces one.
 */
package com.weltalio.model;

import java.util.ArrayList;
import java.util.List;

import com.weltalio.model.response.MissionEvent;
import kotlin.Pair;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;

/**
 * The signed-in user's own profile as the my-info screens show it, built from the my-profile
 * response by MyDataMapper and kept in UserPrefs (as JSON) between launches. Besides the profile it
 * holds the user's settings, the events and links offered to them, the free-pass state and the pin
 * ranges they may set.
 */
public class MyData {

    /**
     * Fields not set by a setter keep the Java defaults: null for the String, object and Pair
     * fields, 0 for the numbers and false for the flags.
     */
    private String id;
    private String nickname;
    private int pin;
    private int star;
    private int defaultChatPin;
    private String profileImgUrl;
    /**
     * Starts empty rather than null so callers can iterate it on a new object;
     * setBackgroundImgUrl(null) puts null back.
     */
    private List<String> backgroundImgUrl = new ArrayList<>();
    private Gender gender;
    private Grade grade;
    private boolean showRankIcon;
    private boolean publisher;
    private int age;
    private String statusMessage;
    private String country;
    private String location;
    private boolean hasMissionEvent;
    /**
     * Kept apart from hasMissionEvent; the flag and the object are set separately and nothing here
     * ties one to the other.
     */
    private MissionEvent missionEvent;
    private boolean hasCheckInEvent;
    /**
     * Held as a String, with hasCheckInEvent as its own flag set through a separate setter.
     */
    private String checkInEvent;
    private String inviteLinkUrl;
    private String giftMallLinkUrl;
    /**
     * A kotlin.Pair of two Strings; it stays null until setFeedBackGrade is called.
     */
    private Pair<String, String> feedBackGrade;
    private boolean enableMultiMessage;
    private List<SectionMultiMessageTab> multiMessageCategory = new ArrayList<>();
    private int pushType;
    private boolean marketingAgree;
    /**
     * getHasRank reads this value.
     */
    private int rank;
    private boolean profileVisibilityVisible;
    private List<String> canUseFreePassFeature = new ArrayList<>();
    private boolean showCanPurchaseTicketInItemStore;
    private String goToPurchaseFreePassUrl;
    private boolean showSearchingPassDialog;
    private String searchingPassDesc;
    private int chatImageMoreView;
    /**
     * The two minimum/maximum pairs are stored as given; nothing here keeps a minimum at or below
     * its maximum.
     */
    private int chatMin;
    private int chatMax;
    private int profileMin;
    private int profileMax;
    private boolean auth;
    private String authUrl;
    private boolean celebrity;
    private boolean hasGreeting;
    /**
     * Stored as a long, unlike the int counters around it.
     */
    private long remainFreePassSec;
    private boolean canShowSearchingPassDialog;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPin() {
        return pin;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getDefaultChatPin() {
        return defaultChatPin;
    }

    public void setDefaultChatPin(int defaultChatPin) {
        this.defaultChatPin = defaultChatPin;
    }

    public String getProfileImgUrl() {
        return profileImgUrl;
    }

    public void setProfileImgUrl(String profileImgUrl) {
        this.profileImgUrl = profileImgUrl;
    }

    /**
     * Returns the list object itself, not a copy, so a caller that adds or removes entries changes
     * this MyData.
     */
    public List<String> getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    /**
     * Keeps the caller's list reference; later changes to that list show up here too.
     */
    public void setBackgroundImgUrl(List<String> backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public Grade getGrade() {
        return grade;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    /**
     * Kotlin sees this getter as the property isShowRankIcon, while the get-prefixed booleans
     * below appear as hasMissionEvent, enableMultiMessage and so on; renaming a getter renames the
     * property at every Kotlin call site.
     */
    public boolean isShowRankIcon() {
        return showRankIcon;
    }

    public void setShowRankIcon(boolean showRankIcon) {
        this.showRankIcon = showRankIcon;
    }

    public boolean isPublisher() {
        return publisher;
    }

    public void setPublisher(boolean publisher) {
        this.publisher = publisher;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Says nothing about whether missionEvent is null; read getMissionEvent on its own before
     * using it.
     */
    public boolean getHasMissionEvent() {
        return hasMissionEvent;
    }

    public void setHasMissionEvent(boolean hasMissionEvent) {
        this.hasMissionEvent = hasMissionEvent;
    }

    public MissionEvent getMissionEvent() {
        return missionEvent;
    }

    public void setMissionEvent(MissionEvent missionEvent) {
        this.missionEvent = missionEvent;
    }

    public boolean getHasCheckInEvent() {
        return hasCheckInEvent;
    }

    public void setHasCheckInEvent(boolean hasCheckInEvent) {
        this.hasCheckInEvent = hasCheckInEvent;
    }

    public String getCheckInEvent() {
        return checkInEvent;
    }

    public void setCheckInEvent(String checkInEvent) {
        this.checkInEvent = checkInEvent;
    }

    public String getInviteLinkUrl() {
        return inviteLinkUrl;
    }

    public void setInviteLinkUrl(String inviteLinkUrl) {
        this.inviteLinkUrl = inviteLinkUrl;
    }

    public String getGiftMallLinkUrl() {
        return giftMallLinkUrl;
    }

    public void setGiftMallLinkUrl(String giftMallLinkUrl) {
        this.giftMallLinkUrl = giftMallLinkUrl;
    }

    /**
     * May return null when no value was set.
     */
    public Pair<String, String> getFeedBackGrade() {
        return feedBackGrade;
    }

    public void setFeedBackGrade(Pair<String, String> feedBackGrade) {
        this.feedBackGrade = feedBackGrade;
    }

    public boolean getEnableMultiMessage() {
        return enableMultiMessage;
    }

    public void setEnableMultiMessage(boolean enableMultiMessage) {
        this.enableMultiMessage = enableMultiMessage;
    }

    /**
     * Same ownership as getBackgroundImgUrl: the stored list is returned directly.
     */
    public List<SectionMultiMessageTab> getMultiMessageCategory() {
        return multiMessageCategory;
    }

    public void setMultiMessageCategory(List<SectionMultiMessageTab> multiMessageCategory) {
        this.multiMessageCategory = multiMessageCategory;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public boolean getMarketingAgree() {
        return marketingAgree;
    }

    public void setMarketingAgree(boolean marketingAgree) {
        this.marketingAgree = marketingAgree;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /** A rank from 1 to 999; 0 means unranked. */
    public boolean getHasRank() {
        // Checks the range only: rank 1 and 999 give true, while 0, 1000 and any negative value
        // give false.
        return rank >= 1 && rank <= 999;
    }

    public boolean getProfileVisibilityVisible() {
        return profileVisibilityVisible;
    }

    public void setProfileVisibilityVisible(boolean profileVisibilityVisible) {
        this.profileVisibilityVisible = profileVisibilityVisible;
    }

    /**
     * Returns the stored list directly, empty on a new object.
     */
    public List<String> getCanUseFreePassFeature() {
        return canUseFreePassFeature;
    }

    public void setCanUseFreePassFeature(List<String> canUseFreePassFeature) {
        this.canUseFreePassFeature = canUseFreePassFeature;
    }

    public boolean getShowCanPurchaseTicketInItemStore() {
        return showCanPurchaseTicketInItemStore;
    }

    public void setShowCanPurchaseTicketInItemStore(boolean showCanPurchaseTicketInItemStore) {
        this.showCanPurchaseTicketInItemStore = showCanPurchaseTicketInItemStore;
    }

    public String getGoToPurchaseFreePassUrl() {
        return goToPurchaseFreePassUrl;
    }

    public void setGoToPurchaseFreePassUrl(String goToPurchaseFreePassUrl) {
        this.goToPurchaseFreePassUrl = goToPurchaseFreePassUrl;
    }

    public boolean getShowSearchingPassDialog() {
        return showSearchingPassDialog;
    }

    public void setShowSearchingPassDialog(boolean showSearchingPassDialog) {
        this.showSearchingPassDialog = showSearchingPassDialog;
    }

    public String getSearchingPassDesc() {
        return searchingPassDesc;
    }

    public void setSearchingPassDesc(String searchingPassDesc) {
        this.searchingPassDesc = searchingPassDesc;
    }

    public int getChatImageMoreView() {
        return chatImageMoreView;
    }

    public void setChatImageMoreView(int chatImageMoreView) {
        this.chatImageMoreView = chatImageMoreView;
    }

    public int getChatMin() {
        return chatMin;
    }

    /**
     * Accepts any int, including one below chatMin.
     */
    public void setChatMin(int chatMin) {
        this.chatMin = chatMin;
    }

    public int getChatMax() {
        return chatMax;
    }

    /**
     * Accepts any int, including one above chatMin's counterpart being larger; the pair is never
     * compared here.
     */
    public void setChatMax(int chatMax) {
        this.chatMax = chatMax;
    }

    public int getProfileMin() {
        return profileMin;
    }

    public void setProfileMin(int profileMin) {
        this.profileMin = profileMin;
    }

    public int getProfileMax() {
        return profileMax;
    }

    /**
     * Accepts any int; profileMin and profileMax are not compared.
     */
    public void setProfileMax(int profileMax) {
        this.profileMax = profileMax;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public boolean isCelebrity() {
        return celebrity;
    }

    public void setCelebrity(boolean celebrity) {
        this.celebrity = celebrity;
    }

    public boolean getHasGreeting() {
        return hasGreeting;
    }

    public void setHasGreeting(boolean hasGreeting) {
        this.hasGreeting = hasGreeting;
    }

    public long getRemainFreePassSec() {
        return remainFreePassSec;
    }

    /**
     * Takes the value as given; a negative number is stored unchanged.
     */
    public void setRemainFreePassSec(long remainFreePassSec) {
        this.remainFreePassSec = remainFreePassSec;
    }

    public boolean getCanShowSearchingPassDialog() {
        return canShowSearchingPassDialog;
    }

    /**
     * Set independently of showSearchingPassDialog; the two flags are separate fields and neither
     * setter touches the other.
     */
    public void setCanShowSearchingPassDialog(boolean canShowSearchingPassDialog) {
        this.canShowSearchingPassDialog = canShowSearchingPassDialog;
    }
}
