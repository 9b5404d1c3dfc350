/*
 * Builds a GraphQL query that sends an optional latitude and longitude and parses the answer into
 * pod specials. Each special has an id, a distance string and a vehicle whose pod carries city,
 * address, suburb and discount. Callers go through Builder, which hands the two coordinates to
 * Variables, and its marshaller writes only those that were set. Parsing starts at
 * responseFieldMapper: Data.Mapper reads podSpecialQuery, and PodSpecialQuery.Mapper reads every
 * list item through PodSpecial.Mapper, which descends into Vehicle.Mapper and then Pod.Mapper.
 * Each model's marshaller writes the same fields in the same order, mirroring its mapper.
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
import com.solrimex.layergraphql.graphql.model.type.PodCity;

import java.util.List;

/**
 * The discounted vehicles, with the walking time from the given position to each pod.
 */
public final class LocationPodSpecialQuery extends ApolloOperation<LocationPodSpecialQuery.Data, LocationPodSpecialQuery.Variables>
    implements Query<LocationPodSpecialQuery.Data, LocationPodSpecialQuery.Data, LocationPodSpecialQuery.Variables> {
  /**
   * The field names in this text must match the $responseFields arrays of the nested classes,
   * because the mappers look values up by those names. Changing one side without the other leaves
   * a fetched field unread or a read field absent from the response.
   */
  public static final String QUERY_DOCUMENT = "query LocationPodSpecial($latitude: Float, $longitude: Float) {\n"
      + "  podSpecialQuery(latitude: $latitude, longitude: $longitude) {\n"
      + "    podSpecials {\n"
      + "      id\n"
      + "      distance\n"
      + "      vehicle {\n"
      + "        name\n"
      + "        pod {\n"
      + "          city\n"
      + "          podAddress\n"
      + "          podSuburb\n"
      + "          podDiscount\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  private final Variables variables;

  /**
   * Package-private, so code outside the package gets instances only through Builder. The document
   * text and the operation name LocationPodSpecial go up to ApolloOperation.
   */
  LocationPodSpecialQuery(Input<Double> latitude, Input<Double> longitude) {
    super(QUERY_DOCUMENT, "LocationPodSpecial");
    this.variables = new Variables(latitude, longitude);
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
    // A new Data.Mapper on each call; it starts the parse chain that ends in Pod.Mapper.
    return new Data.Mapper();
  }

  public static final class Builder {
    /**
     * Both coordinates start absent, so if a setter is never called, Variables leaves that
     * coordinate out of the request.
     */
    private Input<Double> latitude = Input.absent();

    private Input<Double> longitude = Input.absent();

    Builder() {
    }

    public Builder latitude(Double latitude) {
      // Input.fromNullable marks the input defined even for a null argument, so latitude(null)
      // sends latitude as an explicit null instead of omitting it.
      this.latitude = Input.fromNullable(latitude);
      return this;
    }

    public Builder longitude(Double longitude) {
      // Same rule as latitude: any call, null included, puts longitude in the request.
      this.longitude = Input.fromNullable(longitude);
      return this;
    }

    public LocationPodSpecialQuery build() {
      // Builds from the current inputs each time. The setters reassign fields rather than change
      // the Input objects, so later setter calls leave a query already built untouched.
      return new LocationPodSpecialQuery(latitude, longitude);
    }
  }

  /**
   * A coordinate never set on the builder is left out of the request.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Double> latitude;

    private final Input<Double> longitude;

    Variables(Input<Double> latitude, Input<Double> longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return writer -> {
        // Testing defined instead of a null value is what separates a coordinate never set, which
        // is skipped here, from one set to null, which is written as null. Example:
        // builder().latitude(-33.9).build() writes latitude = -33.9 and nothing for longitude.
        if (latitude.defined) {
          writer.writeDouble("latitude", latitude.value);
        }
        if (longitude.defined) {
          writer.writeDouble("longitude", longitude.value);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The true argument marks podSpecialQuery optional, so a null in the response is accepted and
     * Data holds null.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("podSpecialQuery", "podSpecialQuery", null, true, null)
    };

    final PodSpecialQuery podSpecialQuery;

    public Data(PodSpecialQuery podSpecialQuery) {
      this.podSpecialQuery = podSpecialQuery;
    }

    public PodSpecialQuery podSpecialQuery() {
      return this.podSpecialQuery;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // A null podSpecialQuery is written as a null object rather than calling marshaller on it.
      return writer -> writer.writeObject($responseFields[0],
          podSpecialQuery != null ? podSpecialQuery.marshaller() : null);
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // The cast picks the ObjectReader form of the method reference; each call makes a fresh
        // PodSpecialQuery.Mapper for the nested object.
        return new Data(reader.readObject($responseFields[0],
            (ResponseReader.ObjectReader<PodSpecialQuery>) new PodSpecialQuery.Mapper()::map));
      }
    }
  }

  public static class PodSpecialQuery {
    static final ResponseField[] $responseFields = {
        ResponseField.forList("podSpecials", "podSpecials", null, true, null)
    };

    final List<PodSpecial> podSpecials;

    public PodSpecialQuery(List<PodSpecial> podSpecials) {
      this.podSpecials = podSpecials;
    }

    public List<PodSpecial> podSpecials() {
      return this.podSpecials;
    }

    public ResponseFieldMarshaller marshaller() {
      // Writes podSpecials as a list of nested objects, each through its own PodSpecial
      // marshaller, in list order.
      return writer -> writer.writeList($responseFields[0], podSpecials,
          (ResponseWriter.ListWriter<PodSpecial>) (items, listItemWriter) -> {
            for (PodSpecial item : items) {
              listItemWriter.writeObject(item.marshaller());
            }
          });
    }

    public static final class Mapper implements ResponseFieldMapper<PodSpecialQuery> {
      @Override
      public PodSpecialQuery map(ResponseReader reader) {
        // Each list element is read as an object and built by PodSpecial.Mapper, so the list keeps
        // the response order.
        return new PodSpecialQuery(reader.readList($responseFields[0],
            (ResponseReader.ListReader<PodSpecial>) item -> item.readObject(
                (ResponseReader.ObjectReader<PodSpecial>) new PodSpecial.Mapper()::map)));
      }
    }
  }

  public static class PodSpecial {
    /**
     * The marshaller and Mapper below address these entries by position: 0 id, 1 distance, 2
     * vehicle. They also cast entry 0 to CustomTypeField, which holds only while that entry is
     * built by forCustomType, so reordering the array means updating every index.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("distance", "distance", null, true, null),
        ResponseField.forObject("vehicle", "vehicle", null, true, null)
    };

    /**
     * A String because CustomType.ID names java.lang.String as its Java class.
     */
    final String id;

    final String distance;

    final Vehicle vehicle;

    public PodSpecial(String id, String distance, Vehicle vehicle) {
      this.id = id;
      this.distance = distance;
      this.vehicle = vehicle;
    }

    /**
     * Id of the discounted vehicle.
     */
    public String id() {
      return this.id;
    }

    /**
     * Walking time to the pod in minutes.
     */
    public String distance() {
      return this.distance;
    }

    public Vehicle vehicle() {
      return this.vehicle;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
        writer.writeString($responseFields[1], distance);
        writer.writeObject($responseFields[2], vehicle != null ? vehicle.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<PodSpecial> {
      @Override
      public PodSpecial map(ResponseReader reader) {
        // Reads id through the ID custom scalar, distance as a plain string and vehicle through
        // Vehicle.Mapper, matching the three entries of $responseFields.
        return new PodSpecial(reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]),
            reader.readString($responseFields[1]),
            reader.readObject($responseFields[2], (ResponseReader.ObjectReader<Vehicle>) new Vehicle.Mapper()::map));
      }
    }
  }

  public static class Vehicle {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forObject("pod", "pod", null, true, null)
    };

    final String name;

    final Pod pod;

    public Vehicle(String name, Pod pod) {
      this.name = name;
      this.pod = pod;
    }

    public String name() {
      return this.name;
    }

    public Pod pod() {
      return this.pod;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], name);
        writer.writeObject($responseFields[1], pod != null ? pod.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Vehicle> {
      @Override
      public Vehicle map(ResponseReader reader) {
        return new Vehicle(reader.readString($responseFields[0]),
            reader.readObject($responseFields[1], (ResponseReader.ObjectReader<Pod>) new Pod.Mapper()::map));
      }
    }
  }

  public static class Pod {
    /**
     * city is declared as an enum field, yet both directions carry it as its raw string: the
     * mapper converts the string it reads to PodCity, and the marshaller writes rawValue().
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forEnum("city", "city", null, true, null),
        ResponseField.forString("podAddress", "podAddress", null, true, null),
        ResponseField.forString("podSuburb", "podSuburb", null, true, null),
        ResponseField.forString("podDiscount", "podDiscount", null, true, null)
    };

    final PodCity city;

    final String podAddress;

    final String podSuburb;

    final String podDiscount;

    public Pod(PodCity city, String podAddress, String podSuburb, String podDiscount) {
      this.city = city;
      this.podAddress = podAddress;
      this.podSuburb = podSuburb;
      this.podDiscount = podDiscount;
    }

    public PodCity city() {
      return this.city;
    }

    public String podAddress() {
      return this.podAddress;
    }

    public String podSuburb() {
      return this.podSuburb;
    }

    /**
     * Discount per day in dollars.
     */
    public String podDiscount() {
      return this.podDiscount;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        // Mirrors the mapper: a null city stays null, otherwise the PodCity is written as its raw
        // string.
        writer.writeString($responseFields[0], city != null ? city.rawValue() : null);
        writer.writeString($responseFields[1], podAddress);
        writer.writeString($responseFields[2], podSuburb);
        writer.writeString($responseFields[3], podDiscount);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Pod> {
      @Override
      public Pod map(ResponseReader reader) {
        final String cityStr = reader.readString($responseFields[0]);
        // A null city string skips PodCity.safeValueOf and leaves city null; any other string goes
        // to safeValueOf to become the PodCity value.
        return new Pod(cityStr != null ? PodCity.safeValueOf(cityStr) : null, reader.readString($responseFields[1]),
            reader.readString($responseFields[2]), reader.readString($responseFields[3]));
      }
    }
  }
}
