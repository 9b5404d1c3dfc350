// Stand-in for Request of com.zendesk:support (zendesk.support), which Maven Central does not serve: a ticket as the
// Zendesk servers answer it. Only they make one, and the app reads none of its fields.
package zendesk.support;

public class Request {
}
