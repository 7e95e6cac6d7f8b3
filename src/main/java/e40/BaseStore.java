package e40;

/**
 * Base of CredentialsStore and SessionStore. Nothing of it is used.
 */
public abstract class BaseStore {
}
