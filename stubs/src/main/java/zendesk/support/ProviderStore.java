// Stand-in for ProviderStore of com.zendesk:support (zendesk.support), which Maven Central does not serve. Its
// providers behave as the SDK's do with no network: each call needs the Zendesk servers, so each answers, on the
// main thread, with a network error.
package zendesk.support;

import android.os.Handler;
import android.os.Looper;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;
import java.io.File;

public class ProviderStore {
    private final OfflineProvider provider = new OfflineProvider();

    public RequestProvider requestProvider() {
        return provider;
    }

    public UploadProvider uploadProvider() {
        return provider;
    }

    private static final class OfflineProvider implements RequestProvider, UploadProvider {
        private final Handler mainThread = new Handler(Looper.getMainLooper());

        @Override
        public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
            fail(callback, "Network error: the request \"" + request.getSubject() + "\" could not be sent");
        }

        @Override
        public void uploadAttachment(String fileName, File file, String mimeType, ZendeskCallback<UploadResponse> callback) {
            fail(callback, "Network error: the attachment " + fileName + " could not be uploaded");
        }

        private void fail(ZendeskCallback<?> callback, String reason) {
            ErrorResponse error = () -> reason;
            mainThread.post(() -> callback.onError(error));
        }
    }
}
