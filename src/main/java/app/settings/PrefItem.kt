/*
 * A settings row pairing a preference with a selected flag. Equality needs the same Preference
 * instance and the same flag, while the hash combines pref.hashCode with the flag.
 */
package app.settings

import kr.co.weltalio.amasia.model.preference.Preference

class PrefItem(val pref: Preference, var isSelected: Boolean) : SettingsItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrefItem) return false

        // !== compares references, so two distinct Preference objects that are equal still make
        // the items unequal.
        if (pref !== other.pref) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pref.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "Pref(pref=$pref, isSelected=$isSelected)"
    }
}
