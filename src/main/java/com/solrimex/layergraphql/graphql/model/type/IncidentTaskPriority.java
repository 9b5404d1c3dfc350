package com.solrimex.layergraphql.graphql.model.type;

/**
 * incident priority status
 */
public enum IncidentTaskPriority {
  /**
   * Call Priority Low
   */
  LOW("LOW"),
  /**
   * Call Priority Medium
   */
  MEDIUM("MEDIUM"),
  /**
   * Call Priority High
   */
  HIGH("HIGH"),
  /**
   * Call Priority EMERGENCY
   */
  EMERGENCY("EMERGENCY"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  IncidentTaskPriority(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Unmatched or null strings give $UNKNOWN, so callers must handle that constant instead of
   * expecting an exception.
   */
  public static IncidentTaskPriority safeValueOf(String rawValue) {
    for (IncidentTaskPriority enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
