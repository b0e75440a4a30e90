/*
 * Turns a Markdown string into a node tree. A builder collects block parsers, block types,
 * listeners, extensions, a parse mode and an optional renderer factory, and build() fixes them
 * into a parser. Each render call runs a newly created h_2 over the text and then passes the root
 * through the extension step.
 */
package text.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.z;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import qx.h_2;
import qx.m_2;
import qx.n_2;
import qx.p_2;

import strings.StringLookup;

import tx.r_2;

/** Markdown document parser. */
@SuppressWarnings({"checkstyle:ClassDataAbstractionCoupling", "AbbreviationAsWordInName"})
public class MarkdownParser {
    // Derived once at construction from the builder's block parsers and block types through h_2.m.
    @NonNull private final List blockParsers;
    @NonNull private final RendererFactory rendererFactory;
    @NonNull private final List extensions;
    @NonNull private final List listeners;
    @NonNull private final ParseMode mode;

    /**
     * Creates a new builder.
     *
     * @return a new builder
     */
    public static MarkdownParserBuilder builder() {
        return new MarkdownParserBuilder();
    }

    private h_2 createParser() {
        // A new h_2 is built on every call, so no parse state carries over between render calls;
        // all four fields are handed over as they are.
        return new h_2(this.blockParsers, this.rendererFactory, this.listeners, this.mode);
    }

    private r_2 applyExtensions(r_2 root) {
        Iterator iterator = this.extensions.iterator();
        // Any registered extension ends in a NullPointerException
        if (iterator.hasNext()) {
            z.a(iterator.next());
            throw null;
        }

        return root;
    }

    public r_2 render(String document) {
        // A null document is rejected before any parser is created.
        if (document == null) {
            throw new NullPointerException(StringLookup.lookup(13161));
        }

        r_2 root = createParser().u(document);

        return applyExtensions(root);
    }

    private MarkdownParser(@NonNull MarkdownParserBuilder builder) {
        this.blockParsers = h_2.m(builder.blockParsers, builder.blockTypes);
        this.rendererFactory = builder.buildRendererFactory();
        // The extensions and listeners fields hold the builder's own list objects, not copies, so
        // several parsers built from one builder share these lists.
        this.extensions = builder.extensions;
        this.listeners = builder.listeners;
        this.mode = builder.mode;

        this.rendererFactory.createRenderer(new m_2(this.listeners, new p_2()));
    }

    /** Markdown parser builder; configure an {@link MarkdownParser} based on a builder. */
    public static class MarkdownParserBuilder {

        private final List blockParsers = new ArrayList();
        private final List listeners = new ArrayList();
        private final List extensions = new ArrayList();
        /**
         * Defaults are no block parsers, listeners or extensions, the block types from h_2.t(),
         * ParseMode.NONE, and no renderer factory.
         */
        private Set blockTypes = h_2.t();
        private ParseMode mode = ParseMode.NONE;
        @Nullable private RendererFactory rendererFactory;

        public MarkdownParser build() {
            return new MarkdownParser(this);
        }

        /**
         * Returns the configured factory when one was set; otherwise it returns an anonymous
         * factory whose renderers are n_2 instances built on the given context.
         */
        private RendererFactory buildRendererFactory() {
            if (this.rendererFactory != null) {
                return this.rendererFactory;
            }
            return new RendererFactory() {

                @Override
                public NodeVisitor createRenderer(@NonNull ParserContext context) {
                    return new n_2(context);
                }
            };
        }
    }
}
