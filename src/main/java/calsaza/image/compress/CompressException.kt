package calsaza.image.compress

/**
 * Raised when one image cannot be compressed; originalPath is the image that failed.
 */
class CompressException(message: String?, val originalPath: String?, cause: Throwable? = null) :
  Exception(message, cause)
