/*
 * Converts a BaseResponse carrying a ProductsResponse into a ProductsDto, as a singleton
 * one-argument Kotlin function; getProducts passes INSTANCE to fetch.
 */
package app.products2;

import app.products3.ProductsMappersKt;
import no.mivarex.common.data.dto.products.ProductsDto;
import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.products.ProductsResponse;
import strings.StringLookup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ProductsMapper extends Lambda implements Function1 {
    public static final ProductsMapper INSTANCE = new ProductsMapper();

    ProductsMapper() {
        super(1);
    }

    public final ProductsDto toProductsDto(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(12538));
        // The data is cast to ProductsResponse, so other payload types throw ClassCastException;
        // absent data makes the method return null instead of calling the converter.
        ProductsResponse productsResponse = (ProductsResponse) baseResponse.getData();
        if (productsResponse != null) {
            return ProductsMappersKt.toProductsDto(productsResponse);
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return toProductsDto((BaseResponse) obj);
    }
}
