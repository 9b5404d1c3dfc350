// Stand-in for ErrorResponse of com.zendesk:support (com.zendesk.service), which Maven Central does not serve.
package com.zendesk.service;

/**
 * Only getReason of the SDK's error accessors; getStatus and isNetworkError are absent.
 */
public interface ErrorResponse {
    String getReason();
}
