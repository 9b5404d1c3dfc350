/*
 * Empty body type for the authorise call; it declares no fields.
 */
package com.solrimex.layernetwork.oauth2

class OAuth2AuthorizeResponse {
}
