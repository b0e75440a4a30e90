/*
 * Pairs a role category with a user name and an integer weight.
 */
package no.mivarex.minbank.models.dto

data class RoleDto(
    val roleName: RoleCategory,
    val userName: String,
    val weight: Int
)
