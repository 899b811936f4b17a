package kr.co.weltalio.amasia.model.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One row of the preference lists: either a group header (a PreferenceGroup) or a preference the
 * user can pick (a Preference).
 */
public interface IPreference {

    /** The name shown on screen. */
    String getUIName(Context context);

    Drawable getDrawable(Context context);

    /** The value the server stores: a preference's key, or a group's letter. */
    String rawValue();

    boolean isGroup();
}
