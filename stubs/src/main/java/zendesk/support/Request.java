// Stand-in for Request of com.zendesk:support (zendesk.support), which Maven Central does not serve: a ticket as the
// Zendesk servers answer it, with the id they gave it and what it was made from. The app reads none of its fields.
package zendesk.support;

public class Request {
    private final Long id;
    private final CreateRequest request;

    Request(Long id, CreateRequest request) {
        this.id = id;
        this.request = request;
    }

    public Long getId() {
        return id;
    }
}
