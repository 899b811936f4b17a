package kr.co.weltalio.amasia.model.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.honey.yeobo.R;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.util.Gender;

/**
 * The sections of the preference lists, each with the most preferences a user may pick in it:
 * A what the user is looking for, B character, C hobbies, E style.
 */
public enum PreferenceGroup implements IPreference {
    A(R.string.preference_group_purpose, R.drawable.icon_category_purpose, 2),
    B(R.string.preference_group_character, R.drawable.icon_category_character, 3),
    C(R.string.preference_group_hobby, R.drawable.icon_category_hobby, 3),
    E(R.string.preference_group_style, R.drawable.icon_category_style, 2);

    private final int nameResId;
    private final int iconResId;
    private final int maxCount;

    PreferenceGroup(int nameResId, int iconResId, int maxCount) {
        this.nameResId = nameResId;
        this.iconResId = iconResId;
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /** The preferences of this group for a user of this gender, in list order. */
    public List<Preference> getPreferences(Gender gender) {
        List<Preference> preferences = new ArrayList<>();
        for (Preference preference : Preference.values()) {
            if (preference.getGroup(gender) == this) preferences.add(preference);
        }
        return preferences;
    }

    /** Every group, each header followed by its preferences for this gender. */
    public static List<IPreference> getAll(Gender gender) {
        List<IPreference> all = new ArrayList<>();
        for (PreferenceGroup group : values()) {
            all.add(group);
            all.addAll(group.getPreferences(gender));
        }
        return all;
    }

    @Override
    public String getUIName(Context context) {
        return context.getString(nameResId);
    }

    @Override
    public Drawable getDrawable(Context context) {
        return ContextCompat.getDrawable(context, iconResId);
    }

    @Override
    public String rawValue() {
        return name();
    }

    @Override
    public boolean isGroup() {
        return true;
    }
}
