/*
 * Builds the argument-free GraphQL promotion query and parses its answer into Data, a
 * PromotionQuery1 holding the promotions list, and one Promotion per item with its
 * promoIdentifier, name and description. responseFieldMapper starts at Data.Mapper, which hands
 * the nested object to PromotionQuery1.Mapper. That mapper passes each list item to
 * Promotion.Mapper. Each marshaller writes the same fields back in the same order.
 */
package com.solrimex.layergraphql.graphql.model;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

import java.util.List;

/**
 * The promotions on offer, each with the promo code to copy.
 */
public final class PromotionQuery extends ApolloOperation<PromotionQuery.Data, Operation.Variables>
    implements Query<PromotionQuery.Data, PromotionQuery.Data, Operation.Variables> {
  /**
   * The three field names under promotions must match the Promotion $responseFields entries, since
   * the Mapper reads values by those names.
   */
  public static final String QUERY_DOCUMENT = "query Promotion {\n"
      + "  promotionQuery {\n"
      + "    promotions {\n"
      + "      promoIdentifier\n"
      + "      name\n"
      + "      description\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Package-private; the operation name Promotion goes to ApolloOperation together with the
   * document.
   */
  PromotionQuery() {
    super(QUERY_DOCUMENT, "Promotion");
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Operation.Variables variables() {
    // The document declares no variables, so the shared EMPTY_VARIABLES is returned.
    return Operation.EMPTY_VARIABLES;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static final class Builder {
    Builder() {
    }

    public PromotionQuery build() {
      return new PromotionQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Optional root field: a null promotionQuery in the response leaves Data holding null, which
     * the marshaller below guards against.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("promotionQuery", "promotionQuery", null, true, null)
    };

    final PromotionQuery1 promotionQuery;

    public Data(PromotionQuery1 promotionQuery) {
      this.promotionQuery = promotionQuery;
    }

    public PromotionQuery1 promotionQuery() {
      return this.promotionQuery;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return writer -> writer.writeObject($responseFields[0],
          promotionQuery != null ? promotionQuery.marshaller() : null);
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        return new Data(reader.readObject($responseFields[0],
            (ResponseReader.ObjectReader<PromotionQuery1>) new PromotionQuery1.Mapper()::map));
      }
    }
  }

  public static class PromotionQuery1 {
    static final ResponseField[] $responseFields = {
        ResponseField.forList("promotions", "promotions", null, true, null)
    };

    final List<Promotion> promotions;

    public PromotionQuery1(List<Promotion> promotions) {
      this.promotions = promotions;
    }

    public List<Promotion> promotions() {
      return this.promotions;
    }

    public ResponseFieldMarshaller marshaller() {
      // Writes promotions as a list of nested objects, each through its Promotion marshaller, in
      // list order.
      return writer -> writer.writeList($responseFields[0], promotions,
          (ResponseWriter.ListWriter<Promotion>) (items, listItemWriter) -> {
            for (Promotion item : items) {
              listItemWriter.writeObject(item.marshaller());
            }
          });
    }

    public static final class Mapper implements ResponseFieldMapper<PromotionQuery1> {
      @Override
      public PromotionQuery1 map(ResponseReader reader) {
        // Reads each list element as an object with Promotion.Mapper, so promotions keep the order
        // of the response.
        return new PromotionQuery1(reader.readList($responseFields[0],
            (ResponseReader.ListReader<Promotion>) item -> item.readObject(
                (ResponseReader.ObjectReader<Promotion>) new Promotion.Mapper()::map)));
      }
    }
  }

  public static class Promotion {
    /**
     * All three fields are optional strings addressed by index: 0 promoIdentifier, 1 name, 2
     * description, in the same order in the marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("promoIdentifier", "promoIdentifier", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("description", "description", null, true, null)
    };

    final String promoIdentifier;

    final String name;

    final String description;

    public Promotion(String promoIdentifier, String name, String description) {
      this.promoIdentifier = promoIdentifier;
      this.name = name;
      this.description = description;
    }

    /**
     * The promo code a member enters when booking.
     */
    public String promoIdentifier() {
      return this.promoIdentifier;
    }

    public String name() {
      return this.name;
    }

    public String description() {
      return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], promoIdentifier);
        writer.writeString($responseFields[1], name);
        writer.writeString($responseFields[2], description);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Promotion> {
      @Override
      public Promotion map(ResponseReader reader) {
        // Arguments follow the entry order above, so promoIdentifier, name and description land in
        // the matching constructor parameters.
        return new Promotion(reader.readString($responseFields[0]), reader.readString($responseFields[1]),
            reader.readString($responseFields[2]));
      }
    }
  }
}
