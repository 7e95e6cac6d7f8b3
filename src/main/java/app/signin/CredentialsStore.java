/*
 * Saves and loads ChooseUserAccountUI username/password pairs as one AES-GCM encrypted blob in
 * SecureStorage under a fixed name. saveCredentials joins the accounts into a delimited UTF-8
 * string, encrypts it with the master key, and writes the IV and ciphertext together.
 * loadCredentials reads that blob, decrypts it with the stored IV and splits the text back into
 * accounts. storage must be set before saveCredentials. In loadCredentials, any failure yields an
 * empty list.
 */
package app.signin;

import be.evvaria.meridianbet.core.modelui.ChooseUserAccountUI;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import storage.EncryptedBlob;
import storage.SecureStorage;

public final class CredentialsStore extends e40.BaseStore {
    public SecureStorage storage;

    // Each account becomes "username;%$#!password;$###!"
    public static String serializeCredentials(ArrayList accounts) {
        // Accounts (a, b) and (c, d) give "a;%$#!b;$###!c;%$#!d;$###!". loadCredentials splits on
        // the same separators, so a value containing one of them reads back as different fields.
        StringBuilder builder = new StringBuilder();
        for (ChooseUserAccountUI account : (ArrayList<ChooseUserAccountUI>) accounts) {
            builder.append(account.getUsername());
            builder.append(";%$#!");
            builder.append(account.getPassword());
            builder.append(";$###!");
        }
        return builder.toString();
    }

    /**
     * Stores the accounts where loadCredentials reads them, encrypted with the master key under
     * a new IV.
     */
    public void saveCredentials(ArrayList accounts) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // No IV is given, so the cipher generates one, which getIV returns for storage.
        cipher.init(Cipher.ENCRYPT_MODE, SecureStorage.getMasterKey());
        byte[] ciphertext = cipher.doFinal(serializeCredentials(accounts).getBytes(Charset.forName("UTF-8")));
        storage.writeBlob("ciphertext_wrapper_credentials", new EncryptedBlob(cipher.getIV(), ciphertext));
    }

    public List loadCredentials() {
        try {
            EncryptedBlob readBlob = storage.readBlob("ciphertext_wrapper_credentials");
            if (readBlob == null) {
                // No stored blob means no saved accounts.
                return CollectionsKt.emptyList();
            }
            byte[] iv = readBlob.iv;
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV comes from the stored blob, with a 128-bit GCM tag.
            cipher.init(Cipher.DECRYPT_MODE, SecureStorage.getMasterKey(), new GCMParameterSpec(128, iv));
            ArrayList accounts = new ArrayList();
            // doFinal checks the GCM tag, so a wrong key or an altered blob throws here and ends
            // in the catch.
            byte[] plaintext = cipher.doFinal(readBlob.ciphertext);
            Charset charset = Charset.forName("UTF-8");
            // The trailing separator leaves an empty last part: "a;%$#!b;$###!" splits into
            // "a;%$#!b" and "", and the filter below drops the empty one.
            List<String> parts = StringsKt.split(new String(plaintext, charset), new String[]{";$###!"}, false, 0);
            ArrayList entries = new ArrayList();
            for (Object part : parts) {
                String text = (String) part;
                if (text.length() > 0) {
                    entries.add(part);
                }
            }
            for (Object entry : entries) {
                List fields = StringsKt.split((String) entry, new String[]{";%$#!"}, false, 0);
                // Entries without the field separator give one field and are skipped, and any
                // fields after the second are ignored.
                if (fields.size() > 1) {
                    accounts.add(new ChooseUserAccountUI((String) fields.get(0), (String) fields.get(1)));
                }
            }
            return accounts;
        } catch (Exception exception) {
            return CollectionsKt.emptyList();
        }
    }
}
