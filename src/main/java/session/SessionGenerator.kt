package session

/** Makes the id of each session that SessionManager starts. */
fun interface SessionGenerator {
  fun generate(): String
}
