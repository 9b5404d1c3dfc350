// Stand-in for Company of io.intercom.android:intercom-sdk (see Intercom.kt): the company a user belongs to,
// as the attributes sent with the user.
package io.intercom.android.sdk;

import java.util.HashMap;
import java.util.Map;

public final class Company {
    private final Map<String, Object> attributes;

    private Company(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }

    /**
     * Unlike Intercom's Company.Builder, this stub has no withMonthlySpend setter and no
     * withCustomAttribute setter for a single key.
     */
    public static final class Builder {
        private final Map<String, Object> attributes = new HashMap<>();
        private final Map<String, Object> customAttributes = new HashMap<>();

        public Builder withName(String name) {
            attributes.put("name", name);
            return this;
        }

        public Builder withCompanyId(String companyId) {
            attributes.put("id", companyId);
            return this;
        }

        public Builder withCreatedAt(Long createdAt) {
            attributes.put("created_at", createdAt);
            return this;
        }

        public Builder withPlan(String plan) {
            attributes.put("plan", plan);
            return this;
        }

        public Builder withCustomAttributes(Map<String, ?> customAttributes) {
            this.customAttributes.putAll(customAttributes);
            return this;
        }

        public Company build() {
            Map<String, Object> all = new HashMap<>(attributes);
            if (!customAttributes.isEmpty()) {
                all.put("custom_attributes", new HashMap<>(customAttributes));
            }
            return new Company(all);
        }
    }
}
