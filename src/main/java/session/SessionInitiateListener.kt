package session

/** Told by SessionManager of each session it starts. */
fun interface SessionInitiateListener {
  suspend fun onSessionInitiate(session: String)
}
