/*
 * Holds composable lambdas as object properties so each is created once. Four are section pieces
 * for lazy list items: a divider band, two section headings and a square spacer. successList
 * builds a full success state from fixed sample values. It remembers a copyable state, opens a
 * LazyColumn on the theme background, builds the header, toolbar, attachment, category, hide, tag
 * and detail objects, and passes them in a TransactionDetailsState.Success to success, together
 * with empty callbacks and the copyable state.
 */
package no.mivarex.minbank.features.transactiondetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import ui.icon.IconData
import ui.icon.TopHeaderToolbar
import ui.icon.TransactionInfoModel
import app.constants2.AttributeIdsF
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.common.view.compose.rememberCopyableState
import no.mivarex.minbank.features.transactiondetails.compose.state.BottomSheetVisibility
import resources.Drawables
import resources.Strings
import app.transactiondetails.tags.CategoryListItem
import app.transactiondetails.tags.DetailItem
import app.transactiondetails.tags.DetailItems
import app.transactiondetails.tags.HideTransactionItem
import app.transactiondetails.tags.TagList
import app.transactiondetails.tags.TagItem
import app.transactiondetails.tags.TagsAction
import app.transactiondetails.tags.TagsAndSuggestions
import app.transactiondetails.tags.TagsBottomSheetItem
import app.transactiondetails.tags.TagsState
import app.transactiondetails.tags.TransactionDetailsState

/**
 * Each property except successList has a LazyItemScope receiver, so it fits where lazy list item
 * content is expected.
 */
object ComposableSingletonsSuccessKt {
  /**
   * Full-width band whose height is Dimens large and whose fill is the sectionDivider colour;
   * background comes after height, so it paints only the sized area.
   */
  val backgroundSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        Modifier.fillMaxWidth()
            .height(Dimens.INSTANCE.large.dp)
            .background(EufemiaTheme.colors.sectionDivider))
  }
  /**
   * Details heading: start padding small and bottom padding xsmall, styled the same as
   * subtitleText, so the two headings line up only while their modifiers match.
   */
  val titleText: @Composable LazyItemScope.() -> Unit = {
    Text(
        stringResource(Strings.detailsHeading),
        modifier = Modifier.padding(start = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.xsmall.dp),
        color = EufemiaTheme.colors.sectionTitle,
        style = EufemiaTheme.typography.sectionTitle)
  }
  /**
   * Same layout and style as titleText, but reads Strings.moreHeading.
   */
  val subtitleText: @Composable LazyItemScope.() -> Unit = {
    Text(
        stringResource(Strings.moreHeading),
        modifier = Modifier.padding(start = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.xsmall.dp),
        color = EufemiaTheme.colors.sectionTitle,
        style = EufemiaTheme.typography.sectionTitle)
  }
  /**
   * size sets both width and height to large, so unlike backgroundSpacer this does not fill the
   * row width.
   */
  val sizedSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(Dimens.INSTANCE.large.dp))
  }

  // Success state filled with sample data and no-op callbacks.
  val successList: @Composable () -> Unit = {
    val copyableState = rememberCopyableState()
    val lazyListModifier: Modifier =
        Modifier.fillMaxWidth().background(EufemiaTheme.colors.background)
    LazyColumn(modifier = lazyListModifier) {
      // Converted with toArgb because TransactionInfoModel is passed the colour as a packed ARGB Int
      // rather than a Color.
      val headerColor = Color(0xFFF8F8F8).toArgb()
      // All arguments are positional, so the true and the trailing null depend on the parameter
      // order of TransactionInfoModel.
      val header = TransactionInfoModel("Amount", "counterpartName", "date", true, headerColor, "counterPart subhead", null, "message")
      val icon = IconData(Drawables.headerIcon, AttributeIdsF.previewIconTint, "asd")
      val toolbar = TopHeaderToolbar.Header(header, icon)
      // The final false is also passed by position.
      val attachment = BottomSheetItem.ReceiptItem("Attachment", "Button", "Description", Drawables.attachmentIcon, false)
      val category = CategoryListItem.MoveCategoryItem("Shopping", "Restaurants", "Move", Drawables.categoryIcon)
      val hideTransaction = HideTransactionItem("Hide", false, "subTitle")
      // The tag state holds one tag, the same shape as the first list of tagsAndSuggestions below.
      val tags = TagsState.Tags(TagList(listOf(TagItem("Tag 1"))))
      val details = DetailItems(
          listOf(
              DetailItem("From account", "Japanese government-issued Philippine fiat peso account 1523.01.23540"),
              DetailItem("KID", "8392020202020"),
              DetailItem("Bokf\u00f8rt dato", "17.01.2020"),
              DetailItem("Oppdragsdato", "17.01.2020")))
      // The first list has one tag and the second list is empty.
      val tagsAndSuggestions = TagsBottomSheetItem(TagList(listOf(TagItem("Text"))), TagList(emptyList()))
      // The tags bottom-sheet action is built with visibility HIDDEN.
      val tagsBottomSheet = TagsAction.AddTag(tagsAndSuggestions, BottomSheetVisibility.HIDDEN)
      // Both lists are empty, so no tags or suggestions are supplied here.
      val tagsAction = TagsAndSuggestions(emptyList(), emptyList())
      success(
          TransactionDetailsState.Success(
              tagsBottomSheet, toolbar, details, attachment, null, Strings.infoMessage,
              hideTransaction, category, null, true, tags, tagsAction),
          {}, {}, {}, {}, {}, {}, {}, copyableState)
    }
  }
}
