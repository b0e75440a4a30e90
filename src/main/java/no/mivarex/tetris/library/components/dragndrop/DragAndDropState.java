/*
 * Holds the observable state of one drag-and-drop gesture: whether a drag is active, the current
 * and target offsets, an Animatable over Offset, the drop target function and the dragged payload.
 * Each value lives in its own MutableState created with structural equality, so snapshot readers
 * see every change, while writing an equal value counts as no change. The class only stores and
 * exposes these values and imposes no order on the setters.
 */
package no.mivarex.tetris.library.components.dragndrop;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function2;

public final class DragAndDropState {
    private final MutableState dragging;
    private final MutableState offset;
    private final MutableState animatable;
    private final MutableState targetOffset;
    private final MutableState dropTarget;
    private final MutableState payload;


    public DragAndDropState() {
        MutableState mutableStateOf;

        // Starts false. The setter takes a primitive boolean, so the unboxing in isDragging never
        // meets null.
        this.dragging = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        // Offsets are held as the packed long of an Offset (x bits high, y bits low); 0 is
        // Offset.Zero.
        mutableStateOf = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());
        this.offset = mutableStateOf;
        // The Animatable instance itself sits in state, so only replacing it is observed here, not
        // its animated value. It starts at Offset.Zero, made by the converter from a zero vector.
        TwoWayConverter<Offset, AnimationVector2D> converter = VectorConvertersKt.getVectorConverter(Offset.Companion);
        Offset zero = converter.getConvertFromVector().invoke(new AnimationVector2D(0.0F, 0.0F));
        mutableStateOf = SnapshotStateKt.mutableStateOf(new Animatable<>(zero, converter, null, "Animatable"), SnapshotStateKt.structuralEqualityPolicy());
        this.animatable = mutableStateOf;
        // The target offset also starts at Offset.Zero's packed value and is kept separate from
        // the current offset.
        mutableStateOf = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());
        this.targetOffset = mutableStateOf;
        // Drop target and payload start null, so their getters return null until they are set.
        mutableStateOf = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.dropTarget = mutableStateOf;
        mutableStateOf = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.payload = mutableStateOf;
    }


    public final Object getPayload() {
        return payload.getValue();
    }


    public final long getTargetOffset() {
        // Returns the packed Offset bits rather than a plain number; getOffset works the same way.
        return (Long) targetOffset.getValue();
    }


    public final Animatable getAnimatable() {
        return (Animatable) animatable.getValue();
    }


    public final long getOffset() {
        return (Long) offset.getValue();
    }


    public final Function2 getDropTarget() {
        return (Function2)dropTarget.getValue();
    }

    public final boolean isDragging() {
        return (Boolean) dragging.getValue();
    }

    public final void setPayload(Object payload) {
        // Any object is accepted, null included.
        this.payload.setValue(payload);
    }

    public final void setTargetOffset(long offset) {
        this.targetOffset.setValue(offset);
    }

    public final void setOffset(long offset) {
        this.offset.setValue(offset);
    }

    public final void setDropTarget(Function2 dropTarget) {
        this.dropTarget.setValue(dropTarget);
    }

    public final void setDragging(boolean dragging) {
        this.dragging.setValue(dragging);
    }
}
