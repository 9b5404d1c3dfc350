/*
 * Builds the query for incident task types and maps its reply into a list of items that hold only
 * an id. The builder decides how the optional deviceCategory variable is sent: left unset, it is
 * omitted; when set, it is written as the enum's raw string. The base class composes and parses
 * the request around these Variables and the Data mapper.
 */
package com.solrimex.layergraphql.graphql.model;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.solrimex.layergraphql.graphql.model.type.CustomType;
import com.solrimex.layergraphql.graphql.model.type.DeviceCategory;

import java.util.List;

/**
 * The incident task types a device category may report.
 */
public final class IncidentTaskTypesQuery extends ApolloOperation<IncidentTaskTypesQuery.Data, IncidentTaskTypesQuery.Variables>
    implements Query<IncidentTaskTypesQuery.Data, IncidentTaskTypesQuery.Data, IncidentTaskTypesQuery.Variables> {
  /**
   * Declaring the variable with the default MOBILE lets the request leave it out. The name
   * IncidentTaskTypes given to the base constructor matches the one here.
   */
  public static final String QUERY_DOCUMENT = "query IncidentTaskTypes($deviceCategory: DeviceCategory = MOBILE) {\n"
      + "  incidentTaskTypes(deviceCategory: $deviceCategory) {\n"
      + "    id\n"
      + "  }\n"
      + "}";

  private final Variables variables;

  IncidentTaskTypesQuery(Input<DeviceCategory> deviceCategory) {
    super(QUERY_DOCUMENT, "IncidentTaskTypes");
    this.variables = new Variables(deviceCategory);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static final class Builder {
    private Input<DeviceCategory> deviceCategory = Input.absent();

    Builder() {
    }

    public Builder deviceCategory(DeviceCategory deviceCategory) {
      // Input.fromNullable(null) is defined with a null value. Passing null therefore sends an
      // explicit null for the variable instead of omitting it, and the MOBILE default in the
      // document does not apply.
      this.deviceCategory = Input.fromNullable(deviceCategory);
      return this;
    }

    public IncidentTaskTypesQuery build() {
      return new IncidentTaskTypesQuery(deviceCategory);
    }
  }

  /**
   * A category never set on the builder is left out, and the document's default MOBILE applies.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<DeviceCategory> deviceCategory;

    Variables(Input<DeviceCategory> deviceCategory) {
      this.deviceCategory = deviceCategory;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return writer -> {
        // Only defined inputs are written: deviceCategory(X) writes X.rawValue(), and
        // deviceCategory(null) writes null.
        if (deviceCategory.defined) {
          writer.writeString("deviceCategory", deviceCategory.value != null ? deviceCategory.value.rawValue() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The list field is optional, so incidentTaskTypes() may return null rather than an empty list
     * when the server sends null.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forList("incidentTaskTypes", "incidentTaskTypes", null, true, null)
    };

    final List<IncidentTaskType> incidentTaskTypes;

    public Data(List<IncidentTaskType> incidentTaskTypes) {
      this.incidentTaskTypes = incidentTaskTypes;
    }

    public List<IncidentTaskType> incidentTaskTypes() {
      return this.incidentTaskTypes;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes each item as an object through its own marshaller, in list order.
      return writer -> writer.writeList($responseFields[0], incidentTaskTypes,
          (ResponseWriter.ListWriter<IncidentTaskType>) (items, listItemWriter) -> {
            for (IncidentTaskType item : items) {
              listItemWriter.writeObject(item.marshaller());
            }
          });
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads each list element as an object with IncidentTaskType.Mapper; the casts give the
        // lambda and the method reference their reader target types.
        return new Data(reader.readList($responseFields[0],
            (ResponseReader.ListReader<IncidentTaskType>) item -> item.readObject(
                (ResponseReader.ObjectReader<IncidentTaskType>) new IncidentTaskType.Mapper()::map)));
      }
    }
  }

  public static class IncidentTaskType {
    /**
     * id is declared optional with CustomType.ID, so it is read through that scalar's adapter and
     * may be null.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
    };

    final String id;

    public IncidentTaskType(String id) {
      this.id = id;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
    }

    public static final class Mapper implements ResponseFieldMapper<IncidentTaskType> {
      @Override
      public IncidentTaskType map(ResponseReader reader) {
        return new IncidentTaskType(reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]));
      }
    }
  }
}
