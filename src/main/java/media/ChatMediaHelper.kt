package media

/** Injected into the chat screen, which uses no member of it. */
class ChatMediaHelper
