// Stand-in for ProviderStore of com.zendesk:support (zendesk.support), which Maven Central does not serve. Its
// providers stand in for the Zendesk servers as well: they keep each request and attachment they are given and
// answer, on the main thread, as the servers do: a new request with its id, an upload with the token that attaches
// it to a request.
package zendesk.support;

import android.os.Handler;
import android.os.Looper;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ProviderStore {
    private final ServerProvider provider = new ServerProvider();

    public RequestProvider requestProvider() {
        return provider;
    }

    public UploadProvider uploadProvider() {
        return provider;
    }

    /** The requests the servers hold, oldest first. */
    static final List<Request> requests = new ArrayList<>();
    /** The uploaded attachments by token, each its file name and bytes. */
    static final Map<String, Object[]> uploads = new LinkedHashMap<>();

    private static final class ServerProvider implements RequestProvider, UploadProvider {
        private final Handler mainThread = new Handler(Looper.getMainLooper());

        @Override
        public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
            Request created;
            synchronized (requests) {
                created = new Request(requests.size() + 1L, request);
                requests.add(created);
            }
            mainThread.post(() -> callback.onSuccess(created));
        }

        /**
         * The mimeType argument is ignored here. The SDK sends it as the upload's content type.
         */
        @Override
        public void uploadAttachment(String fileName, File file, String mimeType, ZendeskCallback<UploadResponse> callback) {
            byte[] data;
            try {
                data = Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                fail(callback, "The attachment " + fileName + " could not be read");
                return;
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            synchronized (requests) {
                uploads.put(token, new Object[]{fileName, data});
            }
            UploadResponse response = new UploadResponse() {
                @Override
                public Object getAttachment() {
                    return fileName;
                }

                @Override
                public String getToken() {
                    return token;
                }
            };
            mainThread.post(() -> callback.onSuccess(response));
        }

        private void fail(ZendeskCallback<?> callback, String reason) {
            ErrorResponse error = () -> reason;
            mainThread.post(() -> callback.onError(error));
        }
    }
}
