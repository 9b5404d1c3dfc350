// Stand-in for CioLogLevel of io.customer.android:tracking, which Maven Central does not serve.
package io.customer.sdk.util

/**
 * Only DEBUG is defined here. The SDK's CioLogLevel also has NONE, ERROR and INFO.
 */
enum class CioLogLevel {
    DEBUG
}
