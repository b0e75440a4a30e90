/*
 * Adds spans to a Spannable in place for content items: for ClickableText, a link-colored span
 * whose click passes the item's text to its onClick; for StyledText, a typeface span.
 * highlightText finds each literal occurrence of a search string, builds a StyledText for its
 * range and sends it through applyStyle, then returns the same Spannable it was given.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.items.ClickableText;
import app.items.ContentItem;
import app.items.StyledText;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.text2.EufemiaTypefaceSpan;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.Iterator;

import app.constants.IntConstants;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TextHighlighter {
    /**
     * Single shared instance, created in the static block; the constructor is private.
     */
    public static final TextHighlighter INSTANCE;

    /**
     * Supports only ClickableText and StyledText items; any other ContentItem throws NoWhenBranchMatchedException. The span
     * covers the range given by the item model's getFirst() and getLast().
     */
    public final void applyStyle(ContentItem contentItem, Context context, Spannable spannable) {
        Intrinsics.checkNotNullParameter(contentItem, StringLookup.a(1483));
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(spannable, "spannable");
        // The item model's first and last values become the span's start and end, and setSpan
        // treats end as exclusive.
        Pair range = TuplesKt.to(contentItem.getItemModel().getFirst(), contentItem.getItemModel().getLast());
        int start = (Integer)range.getFirst();
        int end = (Integer)range.getSecond();

        CharacterStyle span;
        if (contentItem instanceof ClickableText) {
            // On click, the item's own text is passed to its onClick callback.
            span = (CharacterStyle)(new ClickableLinkSpan(context, (kotlin.jvm.functions.Function0)(new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    this.invokeClick();
                    return Unit.INSTANCE;
                }

                private void invokeClick() {
                    ((ClickableText)contentItem).getOnClick().invoke(((ClickableText)contentItem).getText());
                }
               })));
        } else {
            if (!(contentItem instanceof StyledText)) {
                throw new NoWhenBranchMatchedException();
            }

            span = (CharacterStyle)(new EufemiaTypefaceSpan(
                    context, ((StyledText)contentItem).getStyle()
          ));
        }

        // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of the range does not
        // take the style.
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final Spannable highlightText( Context context,
        Spannable fullText,
        CharSequence textToStyle,
        final EufemiaTextView.EufemiaTextStyle style) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fullText, "fullText");
        Intrinsics.checkNotNullParameter(textToStyle, "textToStyle");
        Intrinsics.checkNotNullParameter(style, "style");
        // LITERAL makes characters such as '.' or '(' match only themselves. findAll returns
        // non-overlapping matches from left to right, so "aa" in "aaaa" gives the ranges 0..1 and
        // 2..3, which are styled as [0,2) and [2,4).
        Iterator iterator = kotlin.sequences.SequencesKt.map(new kotlin.text.Regex(textToStyle.toString(), kotlin.text.RegexOption.LITERAL).findAll(fullText, 0),  new kotlin.jvm.functions.Function1() {

            public final StyledText createMatch(kotlin.text.MatchResult it) {
                Intrinsics.checkNotNullParameter(it, StringLookup.a(2928));
                // The styled range ends one past the last matched index
                return new StyledText(new kotlin.ranges.IntRange(
                        it.getRange().getFirst(), it.getRange().getLast() + 1), style);
            }

            @Override
            public Object invoke(Object o) {
                return createMatch((kotlin.text.MatchResult) o);
            }
        }).iterator();

        // The sequence is lazy: each match is found and styled as the iterator advances, and all
        // spans go onto fullText itself.
        while(iterator.hasNext()) {
            StyledText match = (StyledText)iterator.next();
            TextHighlighter.INSTANCE.applyStyle(match, context, fullText);
        }

        return fullText;
    }

    private TextHighlighter() {
    }

    static {
        TextHighlighter instance = new TextHighlighter();
        INSTANCE = instance;
    }



    /**
     * URLSpan whose click runs a callback instead of opening a link, drawn in the theme's link
     * color.
     */
    private static final class ClickableLinkSpan extends URLSpan {
        private final kotlin.jvm.functions.Function0 clickCallback;
        private final int linkColor;

        public ClickableLinkSpan( Context context,  kotlin.jvm.functions.Function0 clickCallback) {
            super("");
            Intrinsics.checkNotNullParameter(context, StringLookup.a(2871));
            Intrinsics.checkNotNullParameter(clickCallback, "clickCallback");
            this.clickCallback = clickCallback;
            // The color is resolved once, from the context's theme when the span is created.
            this.linkColor = resolveLinkColor(context);
        }

        private final int resolveLinkColor( Context context) {
            Resources.Theme theme = context.getTheme();
            Intrinsics.checkNotNullExpressionValue(theme, "getTheme(...)");
            TypedValue value = TabLayoutUtils.resolveThemeAttribute(theme, IntConstants.colorLink);
            return ResourcesCompat.getColor(context.getResources(), value.resourceId, context.getTheme());
        }

        @Override
        public void onClick(View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            // Replaces URLSpan's default click, which would open the URL, so only the callback
            // runs.
            this.clickCallback.invoke();
        }

        @Override
        public void updateDrawState( TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            // The super call keeps the standard link styling, such as the underline, and the color
            // is then replaced with the resolved theme link color.
            super.updateDrawState(ds);
            ds.setColor(this.linkColor);
        }
    }
}
