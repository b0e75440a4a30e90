/*
 * Two category row shapes, each with title, subtitle and an Int icon; only the move row also
 * carries button text.
 */
package app.transactiondetails.tags

sealed class CategoryListItem{
    data class CategoryItem(
        val title: String,
        val subTitle:String,
        val icon: Int,
    ): CategoryListItem()

    data class MoveCategoryItem(
        val title: String,
        val subTitle:String,
        val buttonText:String,
        val icon: Int
    ): CategoryListItem()

}
