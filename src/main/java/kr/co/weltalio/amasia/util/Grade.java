package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.honey.yeobo.R;

/**
 * A member's grade. The server sends it as a number (1 to 5 for the male grades); GRADE_FEMALE and
 * GRADE_PUBLISHER are shown in place of a grade for female members and publishers.
 */
public enum Grade {
    GRADE1(1, R.string.grade_1, 0xFF8E8E93, R.drawable.icon_grade_1, R.drawable.bg_grade_1),
    GRADE2(2, R.string.grade_2, 0xFF34C759, R.drawable.icon_grade_2, R.drawable.bg_grade_2),
    GRADE3(3, R.string.grade_3, 0xFF0878FF, R.drawable.icon_grade_3, R.drawable.bg_grade_3),
    GRADE4(4, R.string.grade_4, 0xFFAF52DE, R.drawable.icon_grade_4, R.drawable.bg_grade_4),
    GRADE5(5, R.string.grade_5, 0xFFFFB400, R.drawable.icon_grade_5, R.drawable.bg_grade_5),
    GRADE_FEMALE(6, R.string.grade_female, 0xFFFF5A8C, R.drawable.icon_grade_female, R.drawable.bg_grade_female),
    GRADE_PUBLISHER(7, R.string.grade_publisher, 0xFF3C95FF, R.drawable.icon_grade_publisher, R.drawable.bg_grade_publisher);

    private final int number;
    private final int nameRes;
    private final int color;
    private final int iconRes;
    private final int backgroundRes;

    Grade(int number, int nameRes, int color, int iconRes, int backgroundRes) {
        this.number = number;
        this.nameRes = nameRes;
        this.color = color;
        this.iconRes = iconRes;
        this.backgroundRes = backgroundRes;
    }

    /** An unknown number gives GRADE1. */
    public static Grade byNumber(int number) {
        for (Grade grade : values()) {
            if (grade.number == number) return grade;
        }
        return GRADE1;
    }

    /** The grade above this one; GRADE5 and the non-male grades stay where they are. */
    public Grade next() {
        switch (this) {
            case GRADE1: return GRADE2;
            case GRADE2: return GRADE3;
            case GRADE3: return GRADE4;
            case GRADE4: return GRADE5;
            default: return this;
        }
    }

    /** The share of an exchange kept as commission (0.1 is 10%); higher grades pay less. */
    public double getCommission() {
        switch (this) {
            case GRADE1: return 0.15;
            case GRADE2: return 0.125;
            case GRADE4: return 0.075;
            case GRADE5: return 0.05;
            default: return 0.1;
        }
    }

    public String getGradeName(Context context) {
        return context.getString(nameRes);
    }

    public int getColor() {
        return color;
    }

    public Drawable getIconDrawable(Context context) {
        return ContextCompat.getDrawable(context, iconRes);
    }

    /** The frame drawn behind a profile photo of this grade. */
    public Drawable getBackgroundDrawable(Context context) {
        return ContextCompat.getDrawable(context, backgroundRes);
    }
}
