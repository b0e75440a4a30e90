package network

import no.mivarex.common.data.entity.response.BaseResponse
import retrofit2.Response

/**
 * A Retrofit response whose body is the API's usual envelope (data, pagination, polling info).
 */
typealias ApiResponse<T> = Response<BaseResponse<T>>
