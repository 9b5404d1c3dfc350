package com.solrimex.layerviewmodel.util.hash

import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/*** Generate/check salted hashes.  */
object SHA512SaltedHash {

    private const val HASH_ALGORITHM = "SHA-512"
    private const val SALT = "e3uUnJHY2WDS"
    private const val UTF_8 = "UTF-8"

    /**
     * @param string       The String to check.
     * @param hashedString The hash to check string against.
     * @param salt         The salt used for hashedString.
     * @return True if string hashes to hashedString, false if not.
     */
    private fun check(string: String?, hashedString: String?, salt: String?): Boolean {
        // A null argument returns false before hashing, so it never matches anything.
        return string != null && hashedString != null && salt != null && hashedString == hash(string, salt)
    }

    /**
     * Same as #check(string, hashedString, salt) but uses the default salt [.SALT]
     */
    fun check(string: String, hashedString: String): Boolean {
        return check(string, hashedString, SALT)
    }

    /**
     * Generate the hash of originalString
     *
     * @param originalString The String to hash.
     * @return The hash of originalString.
     */
    fun hash(originalString: String): String {
        return hash(originalString, SALT)
    }

    private fun hash(originalString: String?, salt: String?): String {
        var hashedString = ""

        // A null input or salt skips hashing and returns an empty string.
        if (originalString != null && salt != null) {
            try {
                val messageDigest = MessageDigest.getInstance(HASH_ALGORITHM)
                val finalSalt = salt.toByteArray(charset(UTF_8))
                // The salt is fed to the digest before the input, so the result is SHA-512 over
                // the salt bytes followed by the input bytes.
                messageDigest.update(finalSalt)
                val finalString = originalString.toByteArray(charset(UTF_8))
                val bytes = messageDigest.digest(finalString)
                val strBuilder = StringBuilder()
                for (aByte in bytes) {
                    strBuilder.append(Integer.toString((aByte.toInt() and 0xff) + 0x100, 16).substring(1))
                }
                hashedString = strBuilder.toString()

            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

        }

        return hashedString
    }
}
