// Stand-in for UserAttributes of io.intercom.android:intercom-sdk (see Intercom.kt): the attributes of the
// logged-in user, kept by Intercom.updateUser.
package io.intercom.android.sdk;

import java.util.HashMap;
import java.util.Map;

public final class UserAttributes {
    private final Map<String, Object> attributes;

    private UserAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    Map<String, Object> getAttributes() {
        return attributes;
    }

    /**
     * Unlike Intercom's UserAttributes.Builder, this stub has no withUserId setter and no
     * withCustomAttribute setter for a single key.
     */
    public static final class Builder {
        private final Map<String, Object> attributes = new HashMap<>();
        private final Map<String, Object> customAttributes = new HashMap<>();

        public Builder withName(String name) {
            attributes.put("name", name);
            return this;
        }

        public Builder withPhone(String phone) {
            attributes.put("phone", phone);
            return this;
        }

        public Builder withEmail(String email) {
            attributes.put("email", email);
            return this;
        }

        public Builder withCompany(Company company) {
            attributes.put("company", company);
            return this;
        }

        public Builder withCustomAttributes(Map<String, ?> customAttributes) {
            this.customAttributes.putAll(customAttributes);
            return this;
        }

        public UserAttributes build() {
            Map<String, Object> all = new HashMap<>(attributes);
            if (!customAttributes.isEmpty()) {
                all.put("custom_attributes", new HashMap<>(customAttributes));
            }
            return new UserAttributes(all);
        }
    }
}
