package no.mivarex.tetris.library.components.dragndrop

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.placeholder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * A DragLazyColumn with few changes to support LongPressDraggable
 * @param modifier [Modifier]
 * @param state [LazyListState]
 * @param contentPadding [PaddingValues]
 * @param reverseLayout [Boolean]
 * @param verticalArrangement [Arrangement.Vertical]
 * @param horizontalAlignment [Alignment.Horizontal]
 * @param flingBehavior [FlingBehavior]
 * @param userScrollEnabled [Boolean]
 * @param content [LazyListScope]
 */
@Composable
public fun DraggingLazyList(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical =
        if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    val dragndropState = rememberDragInfoState()

    LongPressDraggable(
        modifier = modifier.testTag("LongPressDraggable"),
        dragInfoState = dragndropState,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = content,
        )
    }
}

/**
 * A drag target that will start to drag the [content] item
 *
 * @param payload any object payload we need to pass
 * @param modifier [Modifier]
 * @param content [composable] that we show as draggable
 */
@Composable
public fun <T> DragTarget(
    payload: T,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val haptic = LocalHapticFeedback.current

    val dragInfo = LocalDragInfo.current
    val scope = rememberCoroutineScope()
    val currentPosition = remember { mutableStateOf(Offset.Zero) }
    val isCurrentDropTarget = remember { mutableStateOf(false) }
    val currentPayload = rememberUpdatedState(payload)
    val currentContent = rememberUpdatedState(content)

    Box(
        modifier = modifier
            .onGloballyPositioned {
                // This records this item's position in the root.
                // The touch point from onDragStart is added to it.
                currentPosition.value = it.positionInRoot()
            }
            .pointerInput(Unit) {
                detectDragGesturesAfterLongPress(
                    onDragStart = {
                        dragInfo.payload = currentPayload.value
                        dragInfo.isDragging = true
                        isCurrentDropTarget.value = true
                        dragInfo.offset = (currentPosition.value + it).pack()
                        dragInfo.dropTarget = currentContent.value as Function2<Any?, Any?, Any?>
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                    onDragEnd = {
                        animateReturnToOrigin(scope, dragInfo, animationEnds = {
                            isCurrentDropTarget.value = false
                        }, feedback = haptic)
                    },
                    onDragCancel = {
                        animateReturnToOrigin(scope, dragInfo, animationEnds = {
                            isCurrentDropTarget.value = false
                        }, feedback = haptic)
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        scope.launch {
                            // snapTo suspends, so each drag step runs in a coroutine. The
                            // animatable holds the displacement from the drag start, which the
                            // overlay adds to the start offset.
                            dragInfo.offsetAnimatable.snapTo(
                                dragInfo.offsetAnimatable.value + dragAmount,
                            )
                            // Sums the same deltas as the animatable but is not animated back. It
                            // stays at the full drag distance until the return animation finishes,
                            // so DropTarget can still read the drop point.
                            dragInfo.targetOffset = (dragInfo.targetOffset.toOffset() + dragAmount).pack()
                        }
                    },
                )
            },
    ) {
        // While this item is being dragged, it stays in place under a placeholder.
        when (isCurrentDropTarget.value) {
            false -> content()
            true -> {
                Box(
                    modifier = Modifier.placeholder(
                        visible = true,
                        color = EufemiaTheme.colors.background,
                    ),
                ) {
                    content()
                }
            }
        }
    }
}

/**
 * A drop target that will handle the element dropped into it
 *
 * @param modifier [Modifier]
 * @param content [composable] as the element of drop target that
 * shows the draggable element
 */
@Composable
public fun <T> DropTarget(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isInBound: Boolean, data: T?) -> Unit,
) {
    val dragInfo = LocalDragInfo.current
    val haptic = LocalHapticFeedback.current

    var isCurrentDropTarget by remember { mutableStateOf(false) }
    val dragTargetPosition = dragInfo.offset.toOffset()

    val bottomCurtainPosition = dragInfo.targetOffset.toOffset()

    val backgroundColor by animateColorAsState(
        if (isCurrentDropTarget) EufemiaTheme.colors.accessory else {
            EufemiaTheme.colors.background
        },
    )
    Box(
        modifier = modifier
            .background(backgroundColor)
            .clip(EufemiaTheme.shape.card)
            .onGloballyPositioned { layoutCoordinates ->
                val dropBounds = layoutCoordinates.boundsInRoot()
                // The area the drag started from is not treated as a drop target
                isCurrentDropTarget = if (dropBounds.contains(dragTargetPosition)) {
                    false
                } else {
                    // The drop point is the start point plus the accumulated drag. For example, a
                    // start of (40, 300) plus a drag of (0, 120) checks (40, 420).
                    dropBounds.contains(dragTargetPosition + bottomCurtainPosition)
                }
            },
    ) {
        // This gives a haptic pulse each time the drag enters this target.
        LaunchedEffect(isCurrentDropTarget) {
            if (isCurrentDropTarget) {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        }
        // You would need to send the type of the payload
        val data = if (dragInfo.isDragging || !isCurrentDropTarget) {
            null
        } else {
            // This is an unchecked cast. T must match the DragTarget payload type, or a
            // ClassCastException shows up where the data is used.
            dragInfo.payload as T?
        }
        content(isCurrentDropTarget, data)
    }
}

/**
 * Box that gives the ability to show draggable data as a DraggableBox
 *
 * @param dragInfoState [DragAndDropState] drag state object to handle the event
 * @param modifier [Modifier]
 * @param content [composable] is placed as the top level parent composable
 */
@Composable
public fun LongPressDraggable(
    dragInfoState: DragAndDropState,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // This shares one state between all DragTarget and DropTarget descendants.
    CompositionLocalProvider(LocalDragInfo provides dragInfoState) {
        Box(modifier = modifier.fillMaxSize()) {
            content()
            // The content is drawn first, so the overlay sits on top of it.
            if (dragInfoState.isDragging) {
                // This is remembered inside the dragging branch, so it resets to zero on every new
                // drag.
                val boxSize = remember { mutableStateOf(IntSize.Zero) }
                BoxWithConstraints(
                    modifier = Modifier
                        .offset {
                            // This keeps x at 0 and centres the overlay vertically on the finger.
                            // For example, offset.y 300 plus animatable.y 50 minus half of an 80
                            // px height gives 310.
                            IntOffset(
                                0,
                                dragInfoState.offset.toOffset().y.toInt() + dragInfoState.offsetAnimatable.value.y.toInt() -
                                    boxSize.value.height / 2,
                            )
                        }
                        .graphicsLayer {
                            // Hidden until the box has been measured
                            alpha = if (boxSize.value == IntSize.Zero) 0f else 1f
                            shadowElevation = 16f
                        }
                        .onGloballyPositioned {
                            boxSize.value = it.size
                        }
                        .background(EufemiaTheme.colors.background)
                        .testTag("DraggableBox"),
                ) {
                    // This renders the dragged item's own content inside the overlay.
                    (dragInfoState.dropTarget as (@Composable () -> Unit)?)?.invoke()
                }
            }
        }
    }
}

/**
 * Animate returning the drag helper with drag content back to its origin
 * so clients can drop it and expect smooth return
 */
private fun animateReturnToOrigin(
    scope: CoroutineScope,
    dragInfo: DragAndDropState,
    animationEnds: () -> Unit,
    feedback: HapticFeedback,
) {
    scope.launch {
        dragInfo.offsetAnimatable.animateTo(
            Offset.Zero,
            animationSpec = tween(durationMillis = 250),
        )
        dragInfo.targetOffset = Offset.Zero.pack()
        // dragging is cleared only after the animation, so the overlay stays visible while it
        // slides back.
        dragInfo.isDragging = false

        animationEnds()
    }
    // This runs right after launching, not when the animation ends.
    feedback.performHapticFeedback(HapticFeedbackType.LongPress)
}

/**
 * remember keeps the same instance across recompositions.
 */
@Composable
public fun rememberDragInfoState(): DragAndDropState = remember { DragAndDropState() }
/**
 * Without a LongPressDraggable above it, the default supplies a fresh state that no overlay reads.
 */
private val LocalDragInfo = compositionLocalOf { DragAndDropState() }

/*
 * DragAndDropState is Java: it holds each offset as the packed long of an Offset (x bits high, y
 * bits low), its animatable without type arguments, and the overlay as the compiled form of a
 * composable lambda. These read and write them as Offset values.
 */
@Suppress("UNCHECKED_CAST")
private val DragAndDropState.offsetAnimatable: Animatable<Offset, AnimationVector2D>
    get() = animatable as Animatable<Offset, AnimationVector2D>

private fun Long.toOffset(): Offset = Offset(Float.fromBits((this shr 32).toInt()), Float.fromBits(toInt()))

private fun Offset.pack(): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
