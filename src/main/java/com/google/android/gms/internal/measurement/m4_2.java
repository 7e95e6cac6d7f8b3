package com.google.android.gms.internal.measurement;

/**
 * Merged holder that CredentialsBackupA and CredentialsBackupB extend. Nothing of it is used there.
 * b: the live-polling feature flag.
 */
public class m4_2 {
    public static boolean b;
}
