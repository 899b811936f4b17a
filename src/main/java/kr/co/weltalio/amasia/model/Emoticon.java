package kr.co.weltalio.amasia.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * One emoticon, sent as its raw value (e.g. "emoticon1_03"); its picture is
 * assets/emoticon/<raw value>.png.
 */
public class Emoticon {
    private final String rawValue;

    Emoticon(String rawValue) {
        this.rawValue = rawValue;
    }

    public static Emoticon byRawValue(String rawValue) {
        return new Emoticon(rawValue);
    }

    // Null when the picture cannot be read.
    public Bitmap getImage(Context context) {
        try (InputStream in = context.getAssets().open("emoticon/" + rawValue + ".png")) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return rawValue;
    }
}
