// Stand-in for io.intercom.android.sdk.UserAttributes (Intercom support-chat SDK): what is sent about a user.
package io.intercom.android.sdk;

import java.util.HashMap;
import java.util.Map;

public class UserAttributes {
    final Map<String, Object> attributes;

    private UserAttributes(Map<String, Object> attributes) { this.attributes = attributes; }

    public static class Builder {
        private final Map<String, Object> attributes = new HashMap<>();

        public Builder withName(String name) { attributes.put("name", name); return this; }

        public Builder withPhone(String phone) { attributes.put("phone", phone); return this; }

        public Builder withEmail(String email) { attributes.put("email", email); return this; }

        public Builder withCompany(Company company) { attributes.put("company", company); return this; }

        public Builder withCustomAttributes(Map<String, ?> custom) { attributes.put("custom_attributes", custom); return this; }

        public UserAttributes build() { return new UserAttributes(new HashMap<>(attributes)); }
    }
}
