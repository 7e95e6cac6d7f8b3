package pelladex;

/**
 * The session controller SessionStore holds. Nothing of it is used.
 */
public final class SessionController {
}
