/*
 * Builds the request that creates an incident task and maps the reply into nested typed objects.
 * Callers get an instance only through builder(), which refuses a missing input. The base class
 * then minifies the document and composes and parses requests, calling variables() to write the
 * input and responseFieldMapper() to read the reply. The reply is read as Data, then
 * IncidentTaskMutation1, then CreateIncidentTask, then id, and any level may be null because each
 * field is declared optional.
 */
package com.solrimex.layergraphql.graphql.model;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;
import com.solrimex.layergraphql.graphql.model.type.CustomType;
import com.solrimex.layergraphql.graphql.model.type.IncidentTaskInput;

/**
 * Creates an incident task and answers with its id.
 */
public final class IncidentTaskMutation extends ApolloOperation<IncidentTaskMutation.Data, IncidentTaskMutation.Variables>
    implements Mutation<IncidentTaskMutation.Data, IncidentTaskMutation.Data, IncidentTaskMutation.Variables> {
  /**
   * The constructor passes the name IncidentTask, which matches the operation name written here.
   * The variable name matches the key the Variables marshaller writes.
   */
  public static final String QUERY_DOCUMENT = "mutation IncidentTask($incidentTask: IncidentTaskInput!) {\n"
      + "  incidentTaskMutation {\n"
      + "    createIncidentTask(incidentTask: $incidentTask) {\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}";

  private final Variables variables;

  IncidentTaskMutation(IncidentTaskInput incidentTask) {
    super(QUERY_DOCUMENT, "IncidentTask");
    this.variables = new Variables(incidentTask);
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
    private IncidentTaskInput incidentTask;

    Builder() {
    }

    public Builder incidentTask(IncidentTaskInput incidentTask) {
      this.incidentTask = incidentTask;
      return this;
    }

    public IncidentTaskMutation build() {
      // Utils.checkNotNull throws a NullPointerException with this message when incidentTask was
      // never set, so build() never returns a mutation without its required input.
      Utils.checkNotNull(incidentTask, "incidentTask == null");
      return new IncidentTaskMutation(incidentTask);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final IncidentTaskInput incidentTask;

    Variables(IncidentTaskInput incidentTask) {
      this.incidentTask = incidentTask;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the input object under the key incidentTask, letting the input type's own
      // marshaller serialise its fields.
      return writer -> writer.writeObject("incidentTask", incidentTask.marshaller());
    }
  }

  public static class Data implements Operation.Data {
    /**
     * forObject takes the response name, field name, arguments (none), an optional flag and
     * conditions (none); true marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("incidentTaskMutation", "incidentTaskMutation", null, true, null)
    };

    final IncidentTaskMutation1 incidentTaskMutation;

    public Data(IncidentTaskMutation1 incidentTaskMutation) {
      this.incidentTaskMutation = incidentTaskMutation;
    }

    public IncidentTaskMutation1 incidentTaskMutation() {
      return this.incidentTaskMutation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes null when the nested object is absent, mirroring what the mapper reads, so data
      // written back out keeps the same shape.
      return writer -> writer.writeObject($responseFields[0],
          incidentTaskMutation != null ? incidentTaskMutation.marshaller() : null);
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads the optional incidentTaskMutation object through the nested mapper. The cast gives
        // the method reference its ObjectReader target type.
        return new Data(reader.readObject($responseFields[0],
            (ResponseReader.ObjectReader<IncidentTaskMutation1>) new IncidentTaskMutation1.Mapper()::map));
      }
    }
  }

  public static class IncidentTaskMutation1 {
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("createIncidentTask", "createIncidentTask", null, true, null)
    };

    final CreateIncidentTask createIncidentTask;

    public IncidentTaskMutation1(CreateIncidentTask createIncidentTask) {
      this.createIncidentTask = createIncidentTask;
    }

    public CreateIncidentTask createIncidentTask() {
      return this.createIncidentTask;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> writer.writeObject($responseFields[0],
          createIncidentTask != null ? createIncidentTask.marshaller() : null);
    }

    public static final class Mapper implements ResponseFieldMapper<IncidentTaskMutation1> {
      @Override
      public IncidentTaskMutation1 map(ResponseReader reader) {
        return new IncidentTaskMutation1(reader.readObject($responseFields[0],
            (ResponseReader.ObjectReader<CreateIncidentTask>) new CreateIncidentTask.Mapper()::map));
      }
    }
  }

  public static class CreateIncidentTask {
    /**
     * forCustomType ties id to CustomType.ID, so the value is read and written through the adapter
     * for that scalar. The casts at the reader and writer are needed because the array is typed as
     * plain ResponseField.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
    };

    final String id;

    public CreateIncidentTask(String id) {
      this.id = id;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
    }

    public static final class Mapper implements ResponseFieldMapper<CreateIncidentTask> {
      @Override
      public CreateIncidentTask map(ResponseReader reader) {
        return new CreateIncidentTask(reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]));
      }
    }
  }
}
