/*
 * A settings list header row. Two headers are equal only when their titles match, so the hash uses
 * the title alone.
 */
package app.settings

class HeaderItem(val title: String) : SettingsItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderItem) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "Header(title=$title)"
    }
}
