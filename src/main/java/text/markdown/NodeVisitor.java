/*
 * Contract for handling one parsed node together with its parent's lines.
 */
package text.markdown;

import androidx.annotation.NonNull;

import tx.r_2;

public interface NodeVisitor {
    void visit(@NonNull SegmentList parentLines, @NonNull r_2 node);
}
