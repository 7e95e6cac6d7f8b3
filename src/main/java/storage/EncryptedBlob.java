package storage;

/**
 * An AES/GCM ciphertext and the IV it was made with.
 */
public final class EncryptedBlob {
    public final byte[] iv;
    public final byte[] ciphertext;

    public EncryptedBlob(byte[] iv, byte[] ciphertext) {
        this.iv = iv;
        this.ciphertext = ciphertext;
    }
}
