// Stand-in for CustomerIOParsedPushPayload of io.customer.android:messaging-push-fcm, which Maven Central does not
// serve: a Customer.io push as the SDK parsed it. Pushes come only from Customer.io's servers, so none is made here,
// and the app reads none of its fields.
package io.customer.messagingpush.data.model

class CustomerIOParsedPushPayload
