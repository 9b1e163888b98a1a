/*
 * Tests package names in two independent ways: a regex search for any listed keyword, and a lookup
 * of the name's MD5 digest in a fixed list of hashes.
 */
package app.offer.core

import app.sdk.SdkBootstrap as CoreUtils
import logging.Logger
import java.util.regex.Pattern

object PackageChecker {

    /**
     * find matches anywhere in the name and is case-sensitive, so "mycleaner" matches while
     * "Cleaner" does not.
     */
    private val SUSPICIOUS_PATTERN = Pattern.compile(
        "(boost|clean|security|virus|malware|cache|junk)"
    )

    // Hashes of package names to look for
    private val KNOWN_HASHES = listOf(

        "687d26c7fcd4931197c3f49a216066",
        "6e888b29e5bc23f216716b5afc536e7e",
        "1f6caf2711975d1b739488b03e253098",
        "a024377267c2524ac2542a98d25fa1e7",
        "2b139c58a2f15cfd3ada2fb0d16b9725",
        "d88fbc256830afa6c725aff984475367",
        "a027d97377279bbca353f22bb5a26d74",
        "2854d12ac485ac4a506c3f8be83672",
        "465d275f1d2afe4fc0c3f7b13aebe88",
        "6412b6c8d9629dbb332cd418156afa3",
        "a03fd246f5348034ffede31ffdd39a72",
        "8472f7337645fbdb3859b43abf62cf0"

    )
    fun getKnownHashes(): List<String> {
        return KNOWN_HASHES
    }

    fun isSuspicious(name: String): Boolean {
        return SUSPICIOUS_PATTERN.matcher(name).find()
    }

    fun isKnownPackage(packageName: String): Boolean {
        // The digest is compared by exact string equality with each entry, so its format must
        // match the stored entries character for character.
        var currentHash = CoreUtils.md5(packageName)
        Logger.log("$packageName hash: $currentHash")
        // The in check on a list is a linear scan over all the entries.
        return currentHash in KNOWN_HASHES
    }

}
