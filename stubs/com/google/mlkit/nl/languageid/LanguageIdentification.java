package com.google.mlkit.nl.languageid;

/** Stand-in for ML Kit language identification (served from Google's repository only). */
public final class LanguageIdentification {
    private LanguageIdentification() {}

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
