package kr.co.weltalio.amasia.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A country the app serves: its ISO 3166 code (as the server's "country" field holds it), its
 * international calling number and its name in the device language.
 */
public class AMLocale {

    /** ISO code and calling number of each country offered at sign-up, in list order. */
    private static final String[][] COUNTRIES = {
            {"KR", "82"}, {"US", "1"}, {"JP", "81"}, {"CN", "86"}, {"TW", "886"}, {"HK", "852"},
            {"SG", "65"}, {"MY", "60"}, {"TH", "66"}, {"VN", "84"}, {"PH", "63"}, {"ID", "62"},
            {"IN", "91"}, {"MN", "976"}, {"AU", "61"}, {"NZ", "64"}, {"CA", "1"}, {"MX", "52"},
            {"BR", "55"}, {"AR", "54"}, {"GB", "44"}, {"DE", "49"}, {"FR", "33"}, {"IT", "39"},
            {"ES", "34"}, {"NL", "31"}, {"SE", "46"}, {"NO", "47"}, {"DK", "45"}, {"FI", "358"},
            {"RU", "7"}, {"UA", "380"}, {"PL", "48"}, {"TR", "90"}, {"AE", "971"}, {"SA", "966"},
            {"IL", "972"}, {"EG", "20"}, {"ZA", "27"}, {"KZ", "7"}, {"UZ", "998"},
    };

    private static final List<AMLocale> LOCALES = new ArrayList<>();

    static {
        for (String[] country : COUNTRIES) {
            LOCALES.add(new AMLocale(country[0], country[1]));
        }
    }

    private final String countryCode;
    private final String countryNumber;

    private AMLocale(String countryCode, String countryNumber) {
        this.countryCode = countryCode;
        this.countryNumber = countryNumber;
    }

    public static AMLocale KOREA() {
        return LOCALES.get(0);
    }

    /** The country with this ISO code (any case), or null when the app does not know it. */
    public static AMLocale localeByCode(String code) {
        if (code == null) return null;
        for (AMLocale locale : LOCALES) {
            if (locale.countryCode.equalsIgnoreCase(code.trim())) return locale;
        }
        return null;
    }

    /** Every country, for picking the calling number of a phone number. */
    public static List<AMLocale> getLocalesForNationalNumber() {
        return Collections.unmodifiableList(LOCALES);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    public String getCountryName() {
        return new Locale("", countryCode).getDisplayCountry();
    }

    public String getFlagURL() {
        return "https://cdn.example/flags/" + countryCode.toLowerCase(Locale.ROOT) + ".png";
    }

    public boolean isKorea() {
        return "KR".equals(countryCode);
    }
}
