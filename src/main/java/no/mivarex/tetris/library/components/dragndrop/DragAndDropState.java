package no.mivarex.tetris.library.components.dragndrop;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function2;

/**
 * Every field is Compose snapshot state, so composables reading these getters recompose when a
 * setter changes them.
 */
public final class DragAndDropState {
    private final MutableState dragging;
    private final MutableState offset;
    private final MutableState animatable;
    private final MutableState targetOffset;
    private final MutableState dropTarget;
    private final MutableState payload;


    public DragAndDropState() {
        MutableState mutableStateOf;

        this.dragging = SnapshotStateKt.h(false, (SnapshotMutationPolicy) null, 2, (Object) null);
        // Offsets are held as Offset objects but read and written as long values through x() and
        // Offset.d.
        mutableStateOf = SnapshotStateKt.h(Offset.d(Offset.b.c()), (SnapshotMutationPolicy) null, 2, (Object) null);
        this.offset = mutableStateOf;
        // The Animatable instance itself sits in state, so only replacing it is observed here, not
        // its animated value.
        mutableStateOf = SnapshotStateKt.h(new Animatable<>(Offset.d(Offset.b.c()), VectorConvertersKt.b(Offset.b), null, null, 12, null), (SnapshotMutationPolicy) null, 2, (Object) null);
        this.animatable = mutableStateOf;
        mutableStateOf = SnapshotStateKt.h(Offset.d(Offset.b.c()), (SnapshotMutationPolicy) null, 2, (Object) null);
        this.targetOffset = mutableStateOf;
        // Drop target and payload begin as null; callers must handle null before a drag sets them.
        mutableStateOf = SnapshotStateKt.h(null, (SnapshotMutationPolicy) null, 2, (Object) null);
        this.dropTarget = mutableStateOf;
        mutableStateOf = SnapshotStateKt.h(null, (SnapshotMutationPolicy) null, 2, (Object) null);
        this.payload = mutableStateOf;
    }


    public final Object getPayload() {
        return payload.getValue();
    }


    public final long getTargetOffset() {
        return ((Offset) targetOffset.getValue()).x();
    }


    public final Animatable getAnimatable() {
        return (Animatable) animatable.getValue();
    }


    public final long getOffset() {
        return ((Offset) offset.getValue()).x();
    }


    public final Function2 getDropTarget() {
        return (Function2)dropTarget.getValue();
    }

    public final boolean isDragging() {
        // The cast holds because dragging starts false and is only ever set from a boolean.
        return (Boolean) dragging.getValue();
    }

    public final void setPayload(Object payload) {
        this.payload.setValue(payload);
    }

    public final void setTargetOffset(long offset) {
        this.targetOffset.setValue(Offset.d(offset));
    }

    public final void setOffset(long offset) {
        this.offset.setValue(Offset.d(offset));
    }

    public final void setDropTarget(Function2 dropTarget) {
        this.dropTarget.setValue(dropTarget);
    }

    public final void setDragging(boolean dragging) {
        this.dragging.setValue(dragging);
    }
}
