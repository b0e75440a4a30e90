/*
 * roleName may be null but userName may not; RoleResponseJsonAdapter enforces this when reading.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoleResponse(val roleName: String?, val userName: String)
