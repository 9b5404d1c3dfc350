/*
 * Makes sure sockets used by an OkHttp client offer TLS 1.2. TLS12SocketFactory forwards every
 * createSocket overload and the cipher-suite queries to a delegate factory. It then passes each
 * resulting socket through patch, which adds TLSv1.2 to its enabled protocols. enableTls12 builds
 * a TLS 1.2 SSLContext with the platform's default trust manager and installs the wrapped factory
 * on an OkHttpClient.Builder; the extension form just forwards to it.
 */
package com.solrimex.layernetwork

import android.os.Build
import android.util.Log
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 * Wraps a socket factory so that every socket it makes has TLS 1.2 enabled; Android 4.1 to 5.0
 * support TLS 1.2 but leave it off by default.
 */
class TLS12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    /**
     * Layers TLS over an already connected socket s; autoClose decides whether closing the
     * returned socket also closes s.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
        patch(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        patch(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        patch(delegate.createSocket(address, port, localAddress, localPort))

    private fun patch(socket: Socket): Socket {
        if (socket is SSLSocket) {
            // Appends TLSv1.2 and drops duplicates, so the call changes nothing when it is already
            // on. Example: [TLSv1, TLSv1.1] becomes [TLSv1, TLSv1.1, TLSv1.2], and [TLSv1,
            // TLSv1.2] stays as it was. Sockets that are not SSLSocket pass through untouched.
            socket.enabledProtocols = socket.enabledProtocols.plus(TLS_1_2).distinct().toTypedArray()
        }
        return socket
    }

    companion object {
        private const val TLS_1_2 = "TLSv1.2"

        /**
         * On API 16 to 21 gives the builder a TLS 1.2 socket factory; newer systems have TLS 1.2 on
         * already, so the builder is returned as it is.
         */
        fun enableTls12(builder: OkHttpClient.Builder): OkHttpClient.Builder {
            // The range is inclusive: API 16 and 21 both take this branch, while 22 and up skip
            // it.
            if (Build.VERSION.SDK_INT in 16..21) {
                try {
                    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    // A null KeyStore makes the factory use the system's default trusted
                    // certificates.
                    trustManagerFactory.init(null as KeyStore?)
                    // OkHttp takes the trust manager alongside the socket factory. first throws if
                    // no entry is an X509TrustManager, and the catch below turns that into a log
                    // line.
                    val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
                    val sslContext = SSLContext.getInstance(TLS_1_2)
                    sslContext.init(null, arrayOf(trustManager), null)
                    builder.sslSocketFactory(TLS12SocketFactory(sslContext.socketFactory), trustManager)
                } catch (e: Exception) {
                    // Any failure is logged and the builder is returned without the custom
                    // factory, so the client keeps its default TLS setup.
                    Log.e("TLS12SocketFactory", "Error while setting TLS 1.2", e)
                }
            }
            return builder
        }

        /**
         * The extension compiles to the same JVM signature as enableTls12(builder), so it needs
         * another JVM name to avoid a clash; Kotlin callers still write builder.enableTls12().
         */
        @JvmName("enableTls12OnBuilder")
        fun OkHttpClient.Builder.enableTls12(): OkHttpClient.Builder = enableTls12(this)
    }
}
