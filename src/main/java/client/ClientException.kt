package client

/**
 * A failure on the client side of an authentication flow, such as a request the library could
 * not build. The controllers report it as a generic SDK error.
 */
class ClientException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
