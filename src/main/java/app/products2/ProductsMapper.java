package app.products2;

import app.products3.ProductsMappersKt;
import no.mivarex.common.data.dto.products.ProductsDto;
import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.ProductsResponse;
import strings.StringLookup;
import ve.l_2;
import we.s_2;
import we.u_2;

final class ProductsMapper extends u_2 implements l_2 {
    public static final ProductsMapper INSTANCE = new ProductsMapper();

    ProductsMapper() {
        super(1);
    }

    /**
     * Returns null when the response has no data. Non-null data of any type other than
     * ProductsResponse throws ClassCastException at the cast.
     */
    public final ProductsDto toProductsDto(BaseResponse baseResponse) {
        s_2.i(baseResponse, StringLookup.lookup(12538));
        ProductsResponse productsResponse = (ProductsResponse) baseResponse.getData();
        if (productsResponse != null) {
            return ProductsMappersKt.toProductsDto(productsResponse);
        }
        return null;
    }

    @Override
    public Object b0(Object obj) {
        return toProductsDto((BaseResponse) obj);
    }
}
