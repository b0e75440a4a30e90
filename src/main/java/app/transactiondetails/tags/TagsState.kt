/*
 * Either no tags, as a singleton, or a wrapped tag list.
 */
package app.transactiondetails.tags

sealed class TagsState{

    object NoTags : TagsState()

    data class Tags(
        val immutableTags: TagList
    ) : TagsState()
}
