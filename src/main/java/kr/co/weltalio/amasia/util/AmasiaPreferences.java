package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The old key/value store of the app (SharedPreferences file "amasia"). initialize() must be
 * called with a context before the first read or write. Missing keys read as "" / false / 0.
 */
public class AmasiaPreferences {

    private static final String FILE_NAME = "amasia";
    private static final AmasiaPreferences instance = new AmasiaPreferences();

    private SharedPreferences preferences;

    public static AmasiaPreferences getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** Removes every stored value, as on logout. */
    public void reset() {
        preferences.edit().clear().apply();
    }
}
