// Stand-in for RequestProvider of com.zendesk:support (zendesk.support), which Maven Central does not serve.
package zendesk.support;

import com.zendesk.service.ZendeskCallback;

public interface RequestProvider {
    void createRequest(CreateRequest request, ZendeskCallback<Request> callback);
}
