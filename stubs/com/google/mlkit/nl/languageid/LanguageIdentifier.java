package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for ML Kit's identifier (its model is served from Google's repository only): names the
 * language by the script most of the text's letters are written in, "und" when there are none.
 */
public class LanguageIdentifier {
    public static final String UNDETERMINED_LANGUAGE_TAG = "und";

    public Task<String> identifyLanguage(String text) {
        int[] counts = new int[5];
        String[] tags = {"ko", "ja", "zh", "th", "en"};
        for (int i = 0; text != null && i < text.length(); i++) {
            Character.UnicodeScript script = Character.UnicodeScript.of(text.charAt(i));
            if (script == Character.UnicodeScript.HANGUL) counts[0]++;
            else if (script == Character.UnicodeScript.HIRAGANA || script == Character.UnicodeScript.KATAKANA) counts[1]++;
            else if (script == Character.UnicodeScript.HAN) counts[2]++;
            else if (script == Character.UnicodeScript.THAI) counts[3]++;
            else if (script == Character.UnicodeScript.LATIN) counts[4]++;
        }
        int best = -1;
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] > 0 && (best < 0 || counts[i] > counts[best])) best = i;
        }
        return Tasks.forResult(best < 0 ? UNDETERMINED_LANGUAGE_TAG : tags[best]);
    }

    /** Holds no model here, so there is nothing to release. */
    public void close() {}
}
