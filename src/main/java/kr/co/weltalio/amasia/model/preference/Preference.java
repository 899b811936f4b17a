package kr.co.weltalio.amasia.model.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.honey.yeobo.R;

import org.json.JSONArray;

import java.util.List;

import kr.co.weltalio.amasia.util.Gender;

/**
 * A preference a user can show on the profile. The server stores a user's preferences as a JSON
 * array of their raw values. Each preference names its group for men and for women; the lists
 * are the same for both at present.
 */
public enum Preference implements IPreference {
    FRIEND("friend", R.string.preference_friend, PreferenceGroup.A, PreferenceGroup.A),
    CHAT("chat", R.string.preference_chat, PreferenceGroup.A, PreferenceGroup.A),
    DATE("date", R.string.preference_date, PreferenceGroup.A, PreferenceGroup.A),
    MARRIAGE("marriage", R.string.preference_marriage, PreferenceGroup.A, PreferenceGroup.A),
    KIND("kind", R.string.preference_kind, PreferenceGroup.B, PreferenceGroup.B),
    CHEERFUL("cheerful", R.string.preference_cheerful, PreferenceGroup.B, PreferenceGroup.B),
    CALM("calm", R.string.preference_calm, PreferenceGroup.B, PreferenceGroup.B),
    HUMOROUS("humorous", R.string.preference_humorous, PreferenceGroup.B, PreferenceGroup.B),
    HONEST("honest", R.string.preference_honest, PreferenceGroup.B, PreferenceGroup.B),
    MOVIE("movie", R.string.preference_movie, PreferenceGroup.C, PreferenceGroup.C),
    MUSIC("music", R.string.preference_music, PreferenceGroup.C, PreferenceGroup.C),
    TRAVEL("travel", R.string.preference_travel, PreferenceGroup.C, PreferenceGroup.C),
    SPORTS("sports", R.string.preference_sports, PreferenceGroup.C, PreferenceGroup.C),
    GAME("game", R.string.preference_game, PreferenceGroup.C, PreferenceGroup.C),
    COOKING("cooking", R.string.preference_cooking, PreferenceGroup.C, PreferenceGroup.C),
    CUTE("cute", R.string.preference_cute, PreferenceGroup.E, PreferenceGroup.E),
    CHIC("chic", R.string.preference_chic, PreferenceGroup.E, PreferenceGroup.E),
    CASUAL("casual", R.string.preference_casual, PreferenceGroup.E, PreferenceGroup.E),
    STYLISH("stylish", R.string.preference_stylish, PreferenceGroup.E, PreferenceGroup.E);

    private final String rawValue;
    private final int nameResId;
    private final PreferenceGroup maleGroup;
    private final PreferenceGroup femaleGroup;

    Preference(String rawValue, int nameResId, PreferenceGroup maleGroup, PreferenceGroup femaleGroup) {
        this.rawValue = rawValue;
        this.nameResId = nameResId;
        this.maleGroup = maleGroup;
        this.femaleGroup = femaleGroup;
    }

    /** The group this preference is listed under for a user of this gender. */
    public PreferenceGroup getGroup(Gender gender) {
        return gender == Gender.FEMALE ? femaleGroup : maleGroup;
    }

    /** The preference with this raw value, or null when the app does not know it. */
    public static Preference byRawValue(String rawValue) {
        for (Preference preference : values()) {
            if (preference.rawValue.equals(rawValue)) return preference;
        }
        return null;
    }

    /** The raw values as the JSON array string that the server and UserModel keep. */
    public static String toStringArray(List<? extends IPreference> preferences) {
        JSONArray array = new JSONArray();
        for (IPreference preference : preferences) {
            array.put(preference.rawValue());
        }
        return array.toString();
    }

    @Override
    public String getUIName(Context context) {
        return context.getString(nameResId);
    }

    @Override
    public Drawable getDrawable(Context context) {
        return getGroup(Gender.MALE).getDrawable(context);
    }

    @Override
    public String rawValue() {
        return rawValue;
    }

    @Override
    public boolean isGroup() {
        return false;
    }
}
