/*
 * Holds a SecureStorage and a SessionController as settable fields, with no methods.
 */
package app.signin;

import pelladex.SessionController;

import storage.SecureStorage;

public final class SessionStore extends e40.BaseStore {
    public SecureStorage storage;
    public SessionController controller;
}
