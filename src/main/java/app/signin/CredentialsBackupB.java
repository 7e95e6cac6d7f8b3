/*
 * Subclass of m4_2 adding a settable SecureStorage field and no behavior.
 */
package app.signin;

import com.google.android.gms.internal.measurement.m4_2;

import storage.SecureStorage;

public final class CredentialsBackupB extends m4_2 {
    public SecureStorage storage;
}
