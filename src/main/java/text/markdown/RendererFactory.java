package text.markdown;

import androidx.annotation.NonNull;

/**
 * Renderer factory; used to build a renderer for a parser context.
 */
public interface RendererFactory {
    /**
     * Called once per parser, in the MarkdownParser constructor.
     */
    @NonNull
    NodeVisitor createRenderer(@NonNull ParserContext context);
}
