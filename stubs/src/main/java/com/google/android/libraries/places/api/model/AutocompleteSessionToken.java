// Stand-in for AutocompleteSessionToken of com.google.android.libraries.places:places (see Places.java):
// a random token grouping one user's autocomplete queries and the place fetch that ends them.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final UUID uuid;

    private AutocompleteSessionToken(UUID uuid) {
        this.uuid = uuid;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID());
    }
}
