// Stand-in for io.intercom.android.sdk.Company (Intercom support-chat SDK): the company a user belongs to.
package io.intercom.android.sdk;

import java.util.HashMap;
import java.util.Map;

public class Company {
    final Map<String, Object> attributes;

    private Company(Map<String, Object> attributes) { this.attributes = attributes; }

    public static class Builder {
        private final Map<String, Object> attributes = new HashMap<>();

        public Builder withName(String name) { attributes.put("name", name); return this; }

        public Builder withCompanyId(String companyId) { attributes.put("company_id", companyId); return this; }

        public Builder withCreatedAt(Long createdAt) { attributes.put("created_at", createdAt); return this; }

        public Builder withPlan(String plan) { attributes.put("plan", plan); return this; }

        public Builder withCustomAttributes(Map<String, ?> custom) { attributes.put("custom_attributes", custom); return this; }

        public Company build() { return new Company(new HashMap<>(attributes)); }
    }
}
