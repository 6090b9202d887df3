package session

/** An action on the signed-in session, run without arguments. */
interface SessionAction {
    fun invoke()
}
