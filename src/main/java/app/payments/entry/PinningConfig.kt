package app.payments.entry

/**
 * The certificate pins of the app's hosts: each pair is a host pattern and the base64 SHA-256 hash
 * of its public key. An empty list pins nothing.
 */
data class PinningConfig(val pins: List<Pair<String, String>> = emptyList())
