/*
 * Enumerates the receipt sources: camera, photo library or files.
 */
package no.mivarex.minbank.features.transactiondetails.receipt

enum class ReceiptUploadMode {
	Camera,
	PhotoLibrary,
	Files,
}
