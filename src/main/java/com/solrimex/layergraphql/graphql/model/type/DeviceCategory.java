package com.solrimex.layergraphql.graphql.model.type;

/**
 * device type
 */
public enum DeviceCategory {
  /**
   * Device type mobile
   */
  MOBILE("MOBILE"),
  /**
   * Device type not mobile
   */
  DESKTOP("DESKTOP"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DeviceCategory(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Any string that matches no constant, including null, maps to $UNKNOWN instead of throwing, so
   * values added on the server later still parse here.
   */
  public static DeviceCategory safeValueOf(String rawValue) {
    for (DeviceCategory enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
