// Stand-in for UploadProvider of com.zendesk:support (zendesk.support), which Maven Central does not serve.
package zendesk.support;

import com.zendesk.service.ZendeskCallback;
import java.io.File;

public interface UploadProvider {
    void uploadAttachment(String fileName, File file, String mimeType, ZendeskCallback<UploadResponse> callback);
}
