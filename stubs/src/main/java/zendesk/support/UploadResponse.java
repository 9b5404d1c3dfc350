// Stand-in for UploadResponse of com.zendesk:support (zendesk.support), which Maven Central does not serve: the
// servers' answer to an upload, with the token that attaches the file to a ticket.
package zendesk.support;

public abstract class UploadResponse {
    /** The uploaded attachment's description; the app only checks that there is one. */
    public abstract Object getAttachment();

    public abstract String getToken();
}
