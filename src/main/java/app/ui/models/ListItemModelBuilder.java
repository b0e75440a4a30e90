/*
 * Declares chainable setters for a list row: title and title spans, top text, right-side and
 * bottom descriptions, info and warning texts with their spans, icon tint and chevron options,
 * padding, colors, accessibility strings, and click and long-click handlers. Several values have
 * two setters with different spellings and, in some cases, different parameter types.
 */
package app.ui.models;

import android.view.View;
import java.util.List;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.view.epoxy.data.BorderInset;

/**
 * Chained setters of TextModel; each returns the builder.
 */
public interface ListItemModelBuilder {
    ListItemModelBuilder setTitle7(String title);
    /**
     * Span lists are raw List types, so the element type is not checked at compile time.
     */
    ListItemModelBuilder setTitleSpans2(List titleSpans);
    ListItemModelBuilder setOnClickListener6(View.OnClickListener onClickListener);
    ListItemModelBuilder setOnLongClickListener2(View.OnLongClickListener onLongClickListener);
    ListItemModelBuilder setPadding4(BorderInset padding);
    ListItemModelBuilder setTopText2(String topText);
    /**
     * Top and title text colors take boxed Integer and may be null, while
     * setRightSideDescriptionColor takes a primitive int.
     */
    ListItemModelBuilder setTopTextColor(Integer topTextColor);
    ListItemModelBuilder setTitleTextColor(Integer titleTextColor);
    ListItemModelBuilder setBottomDescription(String rightSideDescription);
    ListItemModelBuilder setInfoText2(String rightTextEmphasised);
    ListItemModelBuilder setIconCentered(boolean iconCentered);
    ListItemModelBuilder setShowDiagonalLineOverlay(boolean showDiagonalLineOverlay);
    /**
     * The color resource is passed as a String, not as an int id.
     */
    ListItemModelBuilder setIconBackgroundColorResource(String iconBackgroundColorResource);
    ListItemModelBuilder setTitleEufStyle(EufemiaTextView.EufemiaTextStyle titleEufStyle);
    ListItemModelBuilder setWarningTextSpans(List warningTextSpans);
    /**
     * setIconTint and iconTint both take a primitive int.
     */
    ListItemModelBuilder setIconTint(int iconTint);
    /**
     * topText and setTopText2 both take a String.
     */
    ListItemModelBuilder topText(String topText);
    ListItemModelBuilder setRightSideDescriptionColor(int rightSideDescriptionColor);
    ListItemModelBuilder setRightSideDescription(String rightSideDescription);
    ListItemModelBuilder setInfoTextSpans(List infoTextSpans);
    ListItemModelBuilder setWarningText2(String warningText);
    ListItemModelBuilder setInfoTextSpansText(String infoTextSpansText);
    ListItemModelBuilder setAccessibilityContentDescription(String accessibilityContentDescription);
    ListItemModelBuilder setShowIconCircularBackground(boolean showIconCircularBackground);
    ListItemModelBuilder setClearTint(boolean clearTint);
    ListItemModelBuilder setAccessibilityActionHint(String accessibilityActionHint);
    /**
     * setIconChevron takes a boolean, while iconChevron takes a nullable Integer.
     */
    ListItemModelBuilder setIconChevron(boolean iconChevron);
    ListItemModelBuilder setRightSideTextContentDescription(String rightSideTextContentDescription);
    ListItemModelBuilder setPaddingTop(Integer title);
    ListItemModelBuilder setTitleSpansColor(Integer titleSpansColor);
    /**
     * This attribute color takes a boxed Integer, so null can be passed.
     */
    ListItemModelBuilder setRightSideDescriptionColorAttrRes(Integer rightSideDescriptionColorAttrRes);
    ListItemModelBuilder setExpandableItem(boolean expandableItem);
    ListItemModelBuilder iconChevron(Integer iconChevron);
    ListItemModelBuilder iconTint(int iconTint);
    ListItemModelBuilder id(long id);
    ListItemModelBuilder setLabel(CharSequence key);
    /**
     * Takes one required key followed by any number of further keys as varargs.
     */
    ListItemModelBuilder setTitleWithSpans(CharSequence key, CharSequence... otherKeys);
}
