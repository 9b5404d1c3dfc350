@file:JvmName("OAuth2TokenKt")

package com.solrimex.layerentity.data

// True when every field holds the dummy token's empty value
fun OAuth2Token.isEmpty(): Boolean =
    accessToken?.isEmpty() == true &&
    refreshToken?.isEmpty() == true &&
    expiresIn == 0 &&
    tokenType?.isEmpty() == true
