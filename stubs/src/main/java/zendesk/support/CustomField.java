// Stand-in for CustomField of com.zendesk:support (zendesk.support), which Maven Central does not serve:
// the value of one ticket field, by the field's id.
package zendesk.support;

public class CustomField {
    private final Long id;
    private final Object value;

    public CustomField(Long id, Object value) {
        this.id = id;
        this.value = value;
    }
}
