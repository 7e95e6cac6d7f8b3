package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps encrypted blobs in private preferences, each under its name (IV under name + "_iv").
 * The AES master key is made once and kept in the same private preferences, so what an earlier run stored still reads.
 */
public final class SecureStorage {
    private static SecretKey masterKey;
    private final SharedPreferences preferences;

    public SecureStorage(Context context) {
        this.preferences = context.getSharedPreferences("secure_storage", Context.MODE_PRIVATE);
        synchronized (SecureStorage.class) {
            String stored = preferences.getString("master_key", null);
            if (stored != null) {
                masterKey = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
            } else {
                try {
                    preferences.edit().putString("master_key", Base64.encodeToString(getMasterKey().getEncoded(), Base64.NO_WRAP)).commit();
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public static synchronized SecretKey getMasterKey() throws GeneralSecurityException {
        if (masterKey == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            masterKey = generator.generateKey();
        }
        return masterKey;
    }

    /**
     * Returns null when nothing is stored under the name.
     */
    public EncryptedBlob readBlob(String name) {
        String iv = preferences.getString(name + "_iv", null);
        String ciphertext = preferences.getString(name, null);
        if (iv == null || ciphertext == null) {
            return null;
        }
        return new EncryptedBlob(Base64.decode(iv, Base64.NO_WRAP), Base64.decode(ciphertext, Base64.NO_WRAP));
    }

    public void writeBlob(String name, EncryptedBlob blob) {
        preferences.edit()
                .putString(name + "_iv", Base64.encodeToString(blob.iv, Base64.NO_WRAP))
                .putString(name, Base64.encodeToString(blob.ciphertext, Base64.NO_WRAP))
                .apply();
    }
}
