/*
 * Implements the Operation methods that every query or mutation here shares, so a subclass passes
 * its document text and name to the constructor and supplies only variables and a response mapper.
 * Parsing and request bodies are handed to Apollo's helpers with this operation as argument.
 * Because the parsed and wrapped data types are the same, wrapData returns the data unchanged.
 */
package com.solrimex.layergraphql.graphql.model;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * What the operations of this package share: document, name and id, and the parsing and request
 * composing done by Apollo's own helpers. The response data is handed to callers as it is.
 */
public abstract class ApolloOperation<D extends Operation.Data, V extends Operation.Variables>
    implements Operation<D, D, V> {
  /**
   * Held already minified, so queryDocument() and operationId() both work on the compact text that
   * request bodies carry.
   */
  private final String queryDocument;
  private final OperationName operationName;

  /**
   * Package-private, so only classes in this package can extend it. The lambda is an OperationName
   * whose name() always returns the string given here.
   */
  ApolloOperation(String queryDocument, String operationName) {
    this.queryDocument = QueryDocumentMinifier.minify(queryDocument);
    this.operationName = () -> operationName;
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  /**
   * Hex SHA-256 of the minified document, the id persisted queries use.
   */
  @Override
  public String operationId() {
    // Hashed anew on every call. Whitespace the minifier strips leaves the id unchanged, but any
    // other edit to the document changes it.
    return ByteString.encodeUtf8(queryDocument).sha256().hex();
  }

  @Override
  public D wrapData(D data) {
    return data;
  }

  @Override
  public Response<D> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<D> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<D> parse(BufferedSource source) throws IOException {
    // This and the ByteString form below fall back to the default scalar adapters, so custom
    // scalar adapters only take effect through the two-argument forms.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<D> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to no automatic persisted queries, with the full document included.
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }
}
