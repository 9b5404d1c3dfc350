/*
 * Collects string keys, three integer timeouts, a separator and a date pattern in one companion
 * object. Kotlin reads them as ModuleConstants.NAME, and const val makes them static fields for
 * Java. Most string values equal their own constant names, which keeps them distinct and easy to
 * search for; the exceptions are noted where they occur. Nothing here is computed or changed at
 * runtime.
 */
package com.solrimex.layernetwork.constants

class ModuleConstants {
    companion object {
        const val GOGET_ROOT_URL = "GOGET_ROOT_URL"
        const val GOGET_WEB_URL = "GOGET_WEB_URL"
        const val FCM_TOKEN = "FCM_TOKEN"
        /**
         * All three timeouts are 5, and neither their names nor their Int type give a unit, so any
         * unit comes from where they are read.
         */
        const val CONNECT_TIME_OUT: Int = 5
        const val READ_TIME_OUT: Int = 5
        const val WRITE_TIME_OUT: Int = 5
        const val MOSHI_RETROFIT_ADAPTER = "MOSHI_RETROFIT_ADAPTER"
        const val MOSHI_ACL_ADAPTER = "MOSHI_ACL_ADAPTER"
        const val MOSHI_SETTING_ADAPTER = "MOSHI_SETTING_ADAPTER"
        const val MOSHI_AUTO_LOGIN_ADAPTER = "MOSHI_AUTO_LOGIN_ADAPTER"
        const val MOSHI_ERROR_MESSAGE_ADAPTER = "MOSHI_ERROR_MESSAGE_ADAPTER"
        const val MOSHI_SESSION_ADAPTER = "MOSHI_SESSION_ADAPTER"
        const val MOSHI_CLIENT = "MOSHI_CLIENT"
        const val MOSHI_FILTER_SETTING_ADAPTER = "MOSHI_FILTER_SETTING_ADAPTER"
        const val MOSHI_FAVORITE_VEHICLE_ADAPTER = "MOSHI_FAVORITE_VEHICLE_ADAPTER"
        const val WITH_AUTO_RETRY_INTERCEPTOR: String = "WITH_AUTO_RETRY_INTERCEPTOR"
        const val WITHOUT_AUTO_RETRY_INTERCEPTOR: String = "WITHOUT_AUTO_RETRY_INTERCEPTOR"
        const val AUTO_RETRY_INTERCEPTOR = "AUTO_RETRY_INTERCEPTOR"
        const val USER_AGENT = "USER_AGENT"
        const val USER_AGENT_STRING_BUILDER = "USER_AGENT_STRING_BUILDER"
        const val SHARED_PREFERENCE = "SHARED_PREFERENCE"
        const val DEFAULT_SHARED_PREFERENCE = "DEFAULT_SHARED_PREFERENCE"
        const val SECURE_PREFERENCE = "SECURE_PREFERENCE"
        /**
         * Unlike most entries, the value adds a SESSION_ prefix to the constant name, so code
         * matching by value must use the longer string.
         */
        const val SECURE_PREFERENCE_ID = "SESSION_SECURE_PREFERENCE_ID"
        const val AUTO_LOGIN_SECURE_PREFERENCE_KEY_FILE = "AUTO_LOGIN_SECURE_PREFERENCE_KEY_FILE"
        const val SESSION_SECURE_PREFERENCE_KEY_FILE = "SESSION_SECURE_PREFERENCE_KEY_FILE"
        const val SESSION_SECURE_PREFERENCE = "SESSION_SECURE_PREFERENCE"
        const val AUTO_LOGIN_SECURE_PREFERENCE = "AUTO_LOGIN_SECURE_PREFERENCE"
        const val SESSION_HASH = "SESSION_HASH"
        const val ACL_LIST = "ACL_LIST"
        const val ACCESS_TOKEN_HASH = "ACCESS_TOKEN_HASH"
        const val ACCESS_TOKEN_CONSUMER_KEY = "ACCESS_TOKEN_CONSUMER_KEY"
        const val ACCESS_TOKEN_EXPIRE = "ACCESS_TOKEN_EXPIRE"
        /**
         * Two characters: a semicolon, then a space.
         */
        const val SEMI_COLON_WITH_SPACE = "; "
        const val SETTING_SHARED_PREFERENCE = "SETTING_SHARED_PREFERENCE"
        const val DATE_SHARED_PREFERENCE = "DATE_SHARED_PREFERENCE"
        const val DATE_SHARED_PREFERENCE_KEY = "DATE_SHARED_PREFERENCE_KEY"
        const val IS_SEED_RESTORED_PREFERENCE_KEY= "IS_SEED_RESTORED_PREFERENCE_KEY"
        const val FILTER_SETTING_SHARED_PREFERENCE = "FILTER_SETTING_SHARED_PREFERENCE"
        const val FILTER_SETTING_SHARED_PREFERENCE_KEY = "FILTER_SETTING_SHARED_PREFERENCE_KEY"
        const val FAVORITE_VEHICLE_SHARED_PREFERENCE = "FAVORITE_VEHICLE_SHARED_PREFERENCE"
        const val FAVORITE_VEHICLE_SHARED_PREFERENCE_KEY = "FAVORITE_VEHICLE_SHARED_PREFERENCE_KEY"
        /**
         * The pattern letters follow the standard Java date-format syntax. The quoted 'T' is a
         * literal, and there is no zone or fraction of a second. For a four-digit year a formatted
         * value is 19 characters: 4+1+2+1+2+1+2+1+2+1+2.
         */
        const val DATE_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss"
        const val SEED_BASE_URL: String = "SEED_BASE_URL"
        const val IS_FROM_NOTIFICATION = "IS_FROM_NOTIFICATION"
        const val SETTINGS_SHARED_PREFERENCE_KEY = "SETTINGS_SHARED_PREFERENCE_KEY"

        const val PERMISSION_PREFERENCE = "PERMISSION_PREFERENCE"
        const val PERMISSION_NOTIFICATION_KEY = "PERMISSION_NOTIFICATION_KEY"
        const val PERMISSION_CALENDAR_KEY = "PERMISSION_CALENDAR_KEY"
        /**
         * These three values drop the REMOTE_ prefix of their names, so each stored key is the
         * name with that prefix removed.
         */
        const val REMOTE_SEGMENT_ENABLED = "SEGMENT_ENABLED"
        const val REMOTE_CUSTOMER_IO_ENABLED = "CUSTOMER_IO_ENABLED"
        const val REMOTE_INTERCOM_CHAT_ENABLED = "INTERCOM_CHAT_ENABLED"
    }
}
