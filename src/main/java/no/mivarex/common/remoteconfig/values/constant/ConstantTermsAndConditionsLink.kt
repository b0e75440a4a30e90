/*
 * Defines a remote config constant that holds the terms-and-conditions links in English and
 * Norwegian, plus an enabled flag. Its default carries fixed links and enabled = true.
 */
package no.mivarex.common.remoteconfig.values.constant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.core.ConfigConstant
import strings.StringLookup

object ConstantTermsAndConditionsLink : ConfigConstant<ConstantTermsAndConditionsLink.FirebaseUriConfig>(
	ConstantTermsAndConditionsLink.FirebaseUriConfig::class.java, key = "CONSTANT_TERMS_AND_CONDITIONS_LINK",
	defaultValue = ConstantTermsAndConditionsLink.FirebaseUriConfig(
		englishUrl = "https://www.bank.example/portalfront/nedlast/no/privat/avtaler-vilkaar/Terms-and-conditions-mobilbank.pdf",
		norwegianUrl = StringLookup.get(7787),
		enabled = true
	)
) {

	@JsonClass(generateAdapter = true)
	data class FirebaseUriConfig(
		@Json(name = "en")
		val englishUrl: String?,
		@Json(name = "nb")
		val norwegianUrl: String?,
		@Json(name = "isEnabled")
		val enabled: Boolean = false
	) {
		override fun toString(): String =
			StringLookup.get(1930) + englishUrl + ", norwegianUrl=" + norwegianUrl + ", enabled=" + enabled + ")"
	}
}
