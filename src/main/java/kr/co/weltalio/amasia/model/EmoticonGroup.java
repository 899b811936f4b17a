package kr.co.weltalio.amasia.model;

/** The emoticon dialog's tabs, in tab order; each fills whole pages of 8. */
public enum EmoticonGroup {
    EMOTICON1("emoticon1_", 56),
    EMOTICON2("emoticon2_", 56);

    private final Emoticon[] emoticon;

    EmoticonGroup(String prefix, int count) {
        emoticon = new Emoticon[count];
        for (int i = 0; i < count; i++)
            emoticon[i] = new Emoticon(prefix + String.format(java.util.Locale.US, "%02d", i + 1));
    }

    public Emoticon[] getEmoticon() {
        return emoticon;
    }
}
