/*
 * Lets a coroutine run under a replacement context while resuming the original continuation. It
 * also stays visible to stack walks by reporting the delegate as its caller frame.
 */
package app.flow2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * A [Continuation] that reports the given [context] and hands every result to its delegate.
 */
final class ContextContinuation implements Continuation, CoroutineStackFrame {
    private final Continuation delegate;
    private final CoroutineContext context;

    public ContextContinuation(Continuation delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation delegate = this.delegate;
        // When the delegate is not a stack frame, the frame chain ends here.
        return delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame) delegate : null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        // Adds no stack trace element of its own.
        return null;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }

}
