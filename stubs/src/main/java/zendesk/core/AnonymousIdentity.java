// Stand-in for AnonymousIdentity of com.zendesk:support (zendesk.core), which Maven Central does not serve:
// an end user known by an optional name and e-mail address.
package zendesk.core;

public class AnonymousIdentity {
    private final String email;
    private final String name;

    public AnonymousIdentity() {
        this(null, null);
    }

    private AnonymousIdentity(String email, String name) {
        this.email = email;
        this.name = name;
    }

    public static class Builder {
        private String email;
        private String name;

        public Builder withEmailIdentifier(String email) {
            this.email = email;
            return this;
        }

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public AnonymousIdentity build() {
            return new AnonymousIdentity(email, name);
        }
    }
}
