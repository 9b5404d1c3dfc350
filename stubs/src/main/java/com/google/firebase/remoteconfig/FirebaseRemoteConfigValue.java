// Stand-in for FirebaseRemoteConfigValue of com.google.firebase:firebase-config, which Maven Central does not serve.
// A value comes from the in-app defaults; a key with no default is the static value (false).
package com.google.firebase.remoteconfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Only asBoolean exists in this stub; the SDK's asString, asLong, asDouble and getSource are
 * absent.
 */
public class FirebaseRemoteConfigValue {
    private static final Set<String> TRUE_VALUES = new HashSet<>(Arrays.asList("1", "true", "t", "yes", "y", "on"));
    private static final Set<String> FALSE_VALUES = new HashSet<>(Arrays.asList("0", "false", "f", "no", "n", "off", ""));

    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public boolean asBoolean() {
        if (value == null) {
            return false;
        }
        String text = value.trim().toLowerCase();
        if (TRUE_VALUES.contains(text)) {
            return true;
        }
        if (FALSE_VALUES.contains(text)) {
            return false;
        }
        throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
    }
}
