/*
 * Pairs each city pod area code with the raw string used for it in GraphQL and maps incoming
 * strings back to constants, with $UNKNOWN as the fallback.
 */
package com.solrimex.layergraphql.graphql.model.type;

/**
 * City pod area codes.
 */
public enum PodCity {
  SYDNEY("SYDNEY"),
  CANBERRA("CANBERRA"),
  MELBOURNE("MELBOURNE"),
  ADELAIDE("ADELAIDE"),
  PERTH("PERTH"),
  DARWIN("DARWIN"),
  BRISBANE("BRISBANE"),
  HOBART("HOBART"),
  ORANGE("ORANGE"),
  BENDINGO("BENDINGO"),
  ALBURY_WODONGA("ALBURY_WODONGA"),
  BUNDOORA("BUNDOORA"),
  MILDURA("MILDURA"),
  SHEPPARTON("SHEPPARTON"),
  NEWCASTLE("NEWCASTLE"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PodCity(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static PodCity safeValueOf(String rawValue) {
    for (PodCity enumValue : values()) {
      // The match is exact and case-sensitive, so "sydney" or null matches no constant and falls
      // through to $UNKNOWN instead of throwing.
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
