package app.usecase

/** The chosen preferences, as the JSON array text that the server stores. */
class PreferenceUpdateRequest(private val preferences: String) {

    fun preferences(): String = preferences
}
