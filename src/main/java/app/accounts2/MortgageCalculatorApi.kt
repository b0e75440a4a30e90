/*
 * Declares three suspend Retrofit endpoints for the mortgage calculator, each tagged with its own
 * @EndpointCode value. Every one returns the raw Response, so callers inspect status and body
 * themselves.
 */
package app.accounts2

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.minbank.models.aws.MortgageCalculatorCalculateRequest
import no.mivarex.minbank.models.aws.MortgageCalculatorCalculateResponse
import no.mivarex.minbank.models.aws.MortgageCalculatorEligibilityResponse
import no.mivarex.minbank.models.aws.MortgageCalculatorParameterRequest
import no.mivarex.minbank.models.aws.MortgageCalculatorParameterResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MortgageCalculatorApi {
	@POST("retail/mortgage/v1/mortgage/calculator/calculate")
	@EndpointCode(code = "RE_MC_CLC")
	suspend fun getCalculation(
		@Body request: MortgageCalculatorCalculateRequest
	): Response<BaseResponse<MortgageCalculatorCalculateResponse>>

	/**
	 * This is the only GET here, and it sends no body or query.
	 */
	@GET("retail/mortgage/v1/mortgage/calculator/eligibility")
	@EndpointCode(code = "RE_MC_ELG")
	suspend fun getMortgageCalculatorEligibility(): Response<BaseResponse<MortgageCalculatorEligibilityResponse>>

	/**
	 * Despite its get prefix, this is a POST carrying a MortgageCalculatorParameterRequest body,
	 * like getCalculation.
	 */
	@POST("retail/mortgage/v1/mortgage/calculator/parameters")
	@EndpointCode(code = "RE_MC_PRM")
	suspend fun getParameters(
		@Body request: MortgageCalculatorParameterRequest
	): Response<BaseResponse<MortgageCalculatorParameterResponse>>
}
