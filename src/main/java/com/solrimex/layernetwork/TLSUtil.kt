/*
 * TLS setup helpers: installTls12 tries to update the security provider, and
 * tlsConnectionSpecification limits https to TLS 1.2 with modern cipher suites while still
 * allowing cleartext.
 */
package com.solrimex.layernetwork

import android.content.Context
import android.util.Log
import com.google.android.gms.security.ProviderInstaller
import okhttp3.ConnectionSpec
import okhttp3.TlsVersion

object TLSUtil {

    /**
     * Updates the security provider through Google Play services so that TLS 1.2 is available;
     * without Play services the system provider stays.
     */
    fun installTls12(context: Context) {
        try {
            // Any failure, including absent or outdated Play services, is only logged, so callers
            // never see an exception.
            ProviderInstaller.installIfNeeded(context)
        } catch (e: Exception) {
            Log.d("TLSUtil", "installTls12:: security provider not updated: $e")
        }
    }

    /**
     * TLS 1.2 for https, plus cleartext for plain http roots.
     */
    fun tlsConnectionSpecification(): List<ConnectionSpec> = listOf(
        ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build(),
        ConnectionSpec.CLEARTEXT
    )
}
