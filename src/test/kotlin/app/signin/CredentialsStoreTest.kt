/*
 * Tests CredentialsStore over a real SecureStorage in a Robolectric application. Saved accounts
 * load back in order, and records with fewer than two fields are dropped. When the blob under
 * "ciphertext_wrapper_credentials" is missing, broken or encrypted with another key, loading
 * returns an empty list rather than throwing.
 */
package app.signin

import be.evvaria.meridianbet.core.modelui.ChooseUserAccountUI
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.EncryptedBlob
import storage.SecureStorage

@RunWith(RobolectricTestRunner::class)
class CredentialsStoreTest {
    private val storage = SecureStorage(RuntimeEnvironment.getApplication())
    /**
     * The storage is assigned right after construction, before any test calls save or load.
     */
    private val store = CredentialsStore().also { it.storage = storage }

    @Test
    fun recordsWithFewerThanTwoFieldsAreSkipped() {
        // The first user name holds a record separator: it splits into "c" (one field) and "d"/"e".
        store.saveCredentials(arrayListOf(ChooseUserAccountUI("c;\$###!d", "e"), ChooseUserAccountUI("a", "b")))
        // Only the "d"/"e" and "a"/"b" pairs come back, in saved order; the lone "c" field is
        // skipped.
        assertEquals(listOf(ChooseUserAccountUI("d", "e"), ChooseUserAccountUI("a", "b")), store.loadCredentials())
    }

    @Test
    fun missingBrokenOrForeignBlobGivesEmptyList() {
        assertEquals(emptyList<Any>(), store.loadCredentials())
        // These bytes were never written by the store, yet loading still yields an empty list.
        storage.writeBlob("ciphertext_wrapper_credentials", EncryptedBlob(ByteArray(12), ByteArray(20)))
        assertEquals(emptyList<Any>(), store.loadCredentials())
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, KeyGenerator.getInstance("AES").apply { init(256) }.generateKey())
        val foreign = cipher.doFinal("x;%\$#!y;\$###!".toByteArray())
        // This blob is properly encrypted, but with a freshly generated AES key that the store
        // does not hold, and the expected result is again empty.
        storage.writeBlob("ciphertext_wrapper_credentials", EncryptedBlob(cipher.iv, foreign))
        assertEquals(emptyList<Any>(), store.loadCredentials())
    }
}
