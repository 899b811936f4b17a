package kr.co.weltalio.amasia.util;

/**
 * Gender as the server spells it: "M" or "F". toString() and value give that code back; any
 * other code than "M" is read as FEMALE.
 */
public enum Gender {
    MALE("M"),
    FEMALE("F");

    public final String value;

    Gender(String value) {
        this.value = value;
    }

    public static Gender fromString(String code) {
        return MALE.value.equals(code) ? MALE : FEMALE;
    }

    @Override
    public String toString() {
        return value;
    }
}
