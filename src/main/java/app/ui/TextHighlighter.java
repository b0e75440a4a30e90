package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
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

import ge.h0_2;
import ge.r_2;
import ge.t_2;
import ge.z;

import java.util.Iterator;

import app.constants.IntConstants;

import we.s_2;

import strings.StringLookup;

public final class TextHighlighter {
    public static final TextHighlighter INSTANCE;

    /**
     * Supports only ClickableText and StyledText items; any other ContentItem throws r_2. The span
     * covers the range given by the item model's u() and v().
     */
    public final void applyStyle(ContentItem contentItem, Context context, Spannable spannable) {
        s_2.i(contentItem, StringLookup.a(1483));
        s_2.i(context, "context");
        s_2.i(spannable, "spannable");
        t_2 range = z.a(contentItem.getItemModel().u(), contentItem.getItemModel().v());
        int start = (Integer)range.a();
        int end = (Integer)range.b();

        CharacterStyle span;
        if (contentItem instanceof ClickableText) {
            span = (CharacterStyle)(new ClickableLinkSpan(context, (ve.a_2)(new ve.a_2() {
                @Override
                public Object C() {
                    this.invokeClick();
                    return h0_2.a;
                }

                private void invokeClick() {
                    ((ClickableText)contentItem).getOnClick().b0(((ClickableText)contentItem).getText());
                }
               })));
        } else {
            if (!(contentItem instanceof StyledText)) {
                throw new r_2();
            }

            span = (CharacterStyle)(new EufemiaTypefaceSpan(
                    context, ((StyledText)contentItem).getStyle()
          ));
        }

        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of the range does not
        // take the style.
        spannable.setSpan(span, start, end, 33);
    }

    /**
     * Styles every occurrence of textToStyle in fullText and returns that same Spannable, changed
     * in place.
     */
    public final Spannable highlightText( Context context,
        Spannable fullText,
        CharSequence textToStyle,
        final EufemiaTextView.EufemiaTextStyle style) {
        s_2.i(context, "context");
        s_2.i(fullText, "fullText");
        s_2.i(textToStyle, "textToStyle");
        s_2.i(style, "style");
        Iterator iterator = ph.k_2.B(qh.j_2.e(new qh.j_2(textToStyle.toString(), qh.l_2.LITERAL), fullText, 0, 2, null),  new ve.l_2() {

            public final StyledText createMatch(qh.h_2 it) {
                s_2.i(it, StringLookup.a(2928));
                // The styled range ends one past the last matched index
                return new StyledText(new cf.k_2(
                        it.d().u(), it.d().v() + 1), style);
            }

            @Override
            public Object b0(Object o) {
                return createMatch((qh.h_2) o);
            }
        }).iterator();

        while(iterator.hasNext()) {
            StyledText match = (StyledText)iterator.next();
            TextHighlighter.INSTANCE.applyStyle(match, context, fullText);
        }

        return fullText;
    }

    private TextHighlighter() {
    }

    static {
        // INSTANCE is set during class initialisation, before highlightText can use it.
        TextHighlighter instance = new TextHighlighter();
        INSTANCE = instance;
    }



    /**
     * Draws as a link in the theme's link colour but runs the callback on click. onClick does not
     * call URLSpan's version, so the empty URL is never opened.
     */
    private static final class ClickableLinkSpan extends URLSpan {
        private final ve.a_2 clickCallback;
        private final int linkColor;

        public ClickableLinkSpan( Context context,  ve.a_2 clickCallback) {
            super("");
            s_2.i(context, StringLookup.a(2871));
            s_2.i(clickCallback, "clickCallback");
            this.clickCallback = clickCallback;
            // The colour is resolved once, from the theme of the context given here.
            this.linkColor = resolveLinkColor(context);
        }

        private final int resolveLinkColor( Context context) {
            Resources.Theme theme = context.getTheme();
            s_2.h(theme, "getTheme(...)");
            TypedValue value = TabLayoutUtils.resolveThemeAttribute(theme, IntConstants.colorLink);
            return ResourcesCompat.getColor(context.getResources(), value.resourceId, context.getTheme());
        }

        @Override
        public void onClick(View widget) {
            s_2.i(widget, "widget");
            this.clickCallback.C();
        }

        @Override
        public void updateDrawState( TextPaint ds) {
            s_2.i(ds, "ds");
            // The base call keeps the default link drawing, such as the underline; only the colour
            // is replaced.
            super.updateDrawState(ds);
            ds.setColor(this.linkColor);
        }
    }
}
