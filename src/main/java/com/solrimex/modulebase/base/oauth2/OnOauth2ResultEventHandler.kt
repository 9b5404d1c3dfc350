/*
 * Declares an empty class with no members, used as the event type that
 * IOnOauth2ResultEventHandler.onEvent takes.
 */
package com.solrimex.modulebase.base.oauth2

class OnOauth2ResultEventHandler
