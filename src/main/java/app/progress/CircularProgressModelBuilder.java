/*
 * Builder contract for a circular progress list item: every setter returns the builder, so calls
 * can be chained, and the implementing model decides where each value is stored. setProgressValues
 * takes any number of Number arguments. The two Integer parameters accept null, while the other
 * numeric ones are primitives and cannot be null.
 */
package app.progress;

import kotlin.jvm.functions.Function0;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

public interface CircularProgressModelBuilder {
    CircularProgressModelBuilder setBackgroundColorAttrRes(int i);

    CircularProgressModelBuilder setClockwise(boolean z);

    CircularProgressModelBuilder setIcon(Function0 clickListener);

    CircularProgressModelBuilder setIconSize(Integer num);

    CircularProgressModelBuilder setProgressAnimationEnabled(boolean z);

    CircularProgressModelBuilder setProgressColorAttrRes(int i);

    CircularProgressModelBuilder setProgressValues(Number... numberArr);

    CircularProgressModelBuilder setRemainingProgress(int i);

    CircularProgressModelBuilder setSubTitle(String str);

    CircularProgressModelBuilder setSubTitleStyle(EufemiaTextView.EufemiaTextStyle eufemiaTextStyle);

    CircularProgressModelBuilder setTitle(String str);

    CircularProgressModelBuilder setTitleStyle(EufemiaTextView.EufemiaTextStyle eufemiaTextStyle);

    CircularProgressModelBuilder setTitleTop(int i);

    CircularProgressModelBuilder setTitleTopMargin(Integer num);

    CircularProgressModelBuilder setTotalProgress(int i);

    CircularProgressModelBuilder setValueColor(int i);
}
