/*
 * Maps a ProductsResponse into a ProductsDto. Each product and each page header is copied field by
 * field into its DTO, keeping list order, and the header's title and description are carried over.
 */
package app.products3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import no.mivarex.common.data.dto.products.ProductsDto;
import no.mivarex.common.data.entity.response.products.ProductsResponse;

import kotlin.collections.CollectionsKt;

public abstract class ProductsMappersKt {
    public static final ProductsDto toProductsDto(ProductsResponse response) {
        Iterable productItems = response.getProducts();
        // collectionSizeOrDefault sizes the list to the source count when products is a
        // Collection, otherwise to 10.
        Collection productDtos = new ArrayList(CollectionsKt.collectionSizeOrDefault(productItems, 10));
        for (Object item : productItems) {
            ProductsResponse.Product product = (ProductsResponse.Product) item;
            // Eligibility is converted by enum name, so a response constant with no
            // EligibilityStatusDto constant of the same name makes valueOf throw
            // IllegalArgumentException.
            productDtos.add(new ProductsDto.ProductDto(product.getSystemSortingOrder(), product.getDescription(), product.getType(), product.getName(), ProductsDto.EligibilityStatusDto.valueOf(product.getEligibilityStatus().name()), product.getProductKey(), product.getProductId(), product.getSsoUrl()));
        }
        List products = (List) productDtos;
        String pageTitle = response.getHeader().getPageTitle();
        String pageDescription = response.getHeader().getPageDescription();
        Iterable pageHeaders = response.getHeader().getPageHeader();
        // Same presizing as for products; an empty page-header list gives an empty list, not null.
        Collection pageHeaderDtos = new ArrayList(CollectionsKt.collectionSizeOrDefault(pageHeaders, 10));
        for (Object item : pageHeaders) {
            ProductsResponse.Header.PageHeader pageHeader = (ProductsResponse.Header.PageHeader) item;
            pageHeaderDtos.add(new ProductsDto.HeaderDto.PageHeaderDto(pageHeader.getTitle(), pageHeader.getProductKey()));
        }
        return new ProductsDto(products, new ProductsDto.HeaderDto(pageTitle, pageDescription, (List) pageHeaderDtos));
    }
}
