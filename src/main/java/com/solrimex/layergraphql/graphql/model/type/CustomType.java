/*
 * Maps the schema's ID scalar to java.lang.String, so fields read with CustomType.ID, such as pod
 * special ids, come back as strings.
 */
package com.solrimex.layergraphql.graphql.model.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * Custom scalars of the schema and the Java class each one maps to.
 */
public enum CustomType implements ScalarType {
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  }
}
