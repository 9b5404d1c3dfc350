/*
 * Exception type that carries a user-facing message plus optional developer details and codes.
 * errorCode and internalCode replace a null code with -1, and errorCode truncates, so 404.9
 * becomes 404. UNKNOWN is a single shared instance in which every field except the message keeps
 * its default.
 */
package com.solrimex.layerentity.data

class ErrorMessage @JvmOverloads constructor(
    val userMessage: String = "",
    val developerMessage: String? = "",
    private val errorCodeValue: Double? = -1.0,
    val moreInfo: String? = "",
    private val internalCodeValue: Int? = -1
) : Exception() {

    val internalCode: Int
    get() = internalCodeValue ?: -1

    val errorCode: Int
    get() = errorCodeValue?.toInt() ?: -1

    override fun toString(): String {
        return "ErrorMessage(userMessage='$userMessage', developerMessage=$developerMessage, errorCode=$errorCodeValue, moreInfo=$moreInfo, internalCode=$internalCodeValue)"
    }

    companion object {
        private const val UNKNOWN_ERROR = "Unknown Error"
        val UNKNOWN = ErrorMessage(UNKNOWN_ERROR)
    }

}
