/*
 * Carries block state; canBlock and canUnblock simply return blockAllowed and unblockAllowed.
 */
package no.mivarex.minbank.models.dto

data class BlockingInfoDto(
    val performedBy: String?,
    val blockAllowed: Boolean,
    val unblockAllowed: Boolean,
    val timestamp: String?
) {
    val canBlock: Boolean get() = blockAllowed
    val canUnblock: Boolean get() = unblockAllowed
}
