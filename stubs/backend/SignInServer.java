// Sign-in server stand-in (part of the backend stand-in): opens, reads and closes sessions in memory.
package backend;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SignInServer {
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    /** Opens a session for any non-empty user name and password and returns its token. */
    public String signIn(String username, String password) {
        if (username.isEmpty() || password.isEmpty()) {
            throw new IllegalArgumentException("user name and password are required");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, username);
        return token;
    }

    public void signOut(String token) {
        sessions.remove(token);
    }

    /** The user name of the session's account. */
    public String account(String token) {
        String username = token != null ? sessions.get(token) : null;
        if (username == null) {
            throw new IllegalStateException("not signed in");
        }
        return username;
    }
}
