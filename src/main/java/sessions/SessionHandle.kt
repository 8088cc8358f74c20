package sessions

/** The session a buffer belongs to. */
class SessionHandle(val id: String)
