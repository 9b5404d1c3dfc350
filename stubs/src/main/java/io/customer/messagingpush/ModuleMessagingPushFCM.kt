// Stand-in for ModuleMessagingPushFCM of io.customer.android:messaging-push-fcm, which Maven Central does not serve:
// the push module a CustomerIO client is built with, holding its configuration.
package io.customer.messagingpush

class ModuleMessagingPushFCM(val moduleConfig: MessagingPushModuleConfig)
