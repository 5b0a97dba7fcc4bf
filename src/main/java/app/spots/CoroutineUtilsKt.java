/*
 * Static helpers that give Java code the behaviour of common Kotlin standard-library and
 * kotlinx.coroutines functions: ranges, coercion and unsigned comparison, set, list and map
 * builders, job and context handling, creating and intercepting continuations, closing resources
 * with suppressed errors, and finding the Application behind a Context. None of the methods keep
 * state. A few build on each other: setOf sizes its LinkedHashSet with mapCapacity and uses
 * singletonSet for one element, closeFinally uses addSuppressedException and rethrowUnchecked,
 * toDebugString uses identityHexString, and optimizeReadOnlyList uses singletonList.
 */
package app.spots;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.io.Closeable;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.JobKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CoroutineUtilsKt {

    /**
     * Turns the half-open range [from, to) into the closed IntRange from..to-1, so (2, 5) gives
     * 2..4 and (3, 3) gives the empty 3..2. When to is Integer.MIN_VALUE, to - 1 would wrap round
     * to Integer.MAX_VALUE, so the shared empty range is returned instead.
     */
    @NotNull
    public static IntRange intRangeUntil(int $this$until, int to) {
        return to <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange($this$until, to - 1);
    }

    /**
     * Delegates to kotlinx withContext: runs block in the merged context and returns its result,
     * or the suspension marker when it suspends and will later resume continuation.
     */
    @Nullable
    public static <T> Object withContext(@NotNull CoroutineContext newContext, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> continuation) {
        return BuildersKt.withContext(newContext, block, continuation);
    }

    // The arguments are ignored; always creates a job without a parent.
    public static CompletableJob createJob(Job parent, int mask, Object marker) {
        return JobKt.Job(null);
    }

    // The arguments are ignored; always creates a supervisor job without a parent.
    public static CompletableJob createSupervisorJob(Job parent, int mask) {
        return SupervisorKt.SupervisorJob(null);
    }

    /**
     * Cancels the Job held in the context, if any; a context without a Job is left untouched and
     * no error is raised.
     */
    public static final void cancelCoroutine(@NotNull CoroutineContext $this$cancel, @Nullable CancellationException cause) {
        Job job = $this$cancel.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }
    }

    // The given cause is ignored; the context is always cancelled without a cause.
    public static void cancelCoroutineWithDefaults(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        cancelCoroutine(context, null);
    }

    /**
     * Builds a coroutine without starting it: resuming the returned continuation runs the block
     * with receiver, and the result goes to completion. Compiled suspend lambdas extend
     * BaseContinuationImpl and supply their own create. Any other Function2 is wrapped in an
     * anonymous continuation: a RestrictedContinuationImpl when the context is empty, otherwise a
     * ContinuationImpl that carries the context and can be intercepted.
     */
    @NotNull
    public static final <R, T> Continuation<Unit> createCoroutine(@NotNull final Function2<? super R, ? super Continuation<? super T>, ? extends Object> $this$createCoroutine, final R receiver, @NotNull final Continuation<? super T> completion) {
        Continuation continuation;
        if ($this$createCoroutine instanceof BaseContinuationImpl) {
            continuation = ((BaseContinuationImpl) $this$createCoroutine).create(receiver, completion);
        } else {
            final CoroutineContext context = completion.getContext();
            continuation = context == EmptyCoroutineContext.INSTANCE ? new RestrictedContinuationImpl((Continuation) completion) {
                public int label;

                @Override
                public Object invokeSuspend(Object result) {
                    // label is a small state machine. 0: the first resume calls the block and
                    // returns its value or the suspension marker. 1: the block suspended earlier
                    // and this resume carries its final result, which is returned. Any later
                    // resume finds 2 and throws.
                    int currentLabel = label;
                    if (currentLabel != 0) {
                        if (currentLabel != 1) {
                            throw new IllegalStateException("This coroutine had already completed".toString());
                        }
                        label = 2;
                        ResultKt.throwOnFailure(result);
                    } else {
                        label = 1;
                        // A failure passed to the very first resume is thrown before the block
                        // ever runs.
                        ResultKt.throwOnFailure(result);
                        result = ((Function2) $this$createCoroutine).invoke(receiver, this);
                    }
                    return result;
                }
            } : new ContinuationImpl((Continuation) completion, context) {
                public int label;

                @Override
                public Object invokeSuspend(Object result) {
                    // Same state machine as the restricted variant; only the base class and the
                    // carried context differ.
                    int currentLabel = label;
                    if (currentLabel != 0) {
                        if (currentLabel != 1) {
                            throw new IllegalStateException("This coroutine had already completed".toString());
                        }
                        label = 2;
                        ResultKt.throwOnFailure(result);
                    } else {
                        label = 1;
                        ResultKt.throwOnFailure(result);
                        result = ((Function2) $this$createCoroutine).invoke(receiver, this);
                    }
                    return result;
                }
            };
        }
        return continuation;
    }

    /**
     * Throws the Job's cancellation exception once the job is no longer active, for example after
     * cancel or completion; a context without a Job never throws.
     */
    public static final void ensureActive(@NotNull CoroutineContext $this$ensureActive) {
        Job job = $this$ensureActive.get(Job.Key);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /**
     * mask marks which arguments take their defaults: bit 1 replaces context with
     * EmptyCoroutineContext, and bit 2 sets start to 1. With mask 3 and start 4 the call launches
     * with an empty context and CoroutineStart.DEFAULT. A start outside 1..4 makes the array
     * lookup throw ArrayIndexOutOfBoundsException.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = 1;
        }
        // Start modes count from 1 in CoroutineStart's order: 1 default, 2 lazy, 3 atomic, 4 undispatched.
        return BuildersKt.launch(scope, context, CoroutineStart.values()[start - 1], block);
    }

    @NotNull
    public static final <T> Set<T> setOf(@NotNull T... elements) {
        Set set;
        if (elements.length > 0) {
            int length = elements.length;
            if (length != 0) {
                int index = 0;
                if (length != 1) {
                    // Presized with mapCapacity so adding every element needs no rehash.
                    set = new LinkedHashSet<>(mapCapacity(elements.length));
                    int count = elements.length;
                    while (index < count) {
                        T element = elements[index];
                        index++;
                        set.add(element);
                    }
                } else {
                    set = singletonSet(elements[0]);
                }
            } else {
                set = EmptySet.INSTANCE;
            }
        } else {
            set = EmptySet.INSTANCE;
        }
        return set;
    }

    /**
     * Flipping the sign bit maps unsigned order onto signed order. For -1 against 1: -1 ^
     * MIN_VALUE is MAX_VALUE and 1 ^ MIN_VALUE is MIN_VALUE + 1, so the result is positive and
     * 0xFFFFFFFF counts as the larger value.
     */
    public static final int compareUnsignedInt(int $this$compareUnsigned, int other) {
        return Intrinsics.compare($this$compareUnsigned ^ Integer.MIN_VALUE, other ^ Integer.MIN_VALUE);
    }

    /**
     * Same sign-bit flip for 64-bit values.
     */
    public static final int compareUnsignedLong(long $this$compareUnsigned, long other) {
        return Long.compare($this$compareUnsigned ^ Long.MIN_VALUE, other ^ Long.MIN_VALUE);
    }

    /**
     * The unchecked cast to the inferred type lets any Throwable, checked or not, be thrown
     * without a throws clause. It never returns; the RuntimeException return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Skipped when both are the same object, because Throwable.addSuppressed rejects
     * self-suppression with IllegalArgumentException.
     */
    public static final void addSuppressedException(@NotNull Throwable $this$addSuppressed, @NotNull Throwable exception) {
        if ($this$addSuppressed != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed($this$addSuppressed, exception);
        }
    }

    @NotNull
    public static final String emptyRangeMessage(Object from, Object until) {
        StringBuilder sb = new StringBuilder();
        sb.append("Random range is empty: [");
        sb.append(from);
        sb.append(", ");
        sb.append(until);
        sb.append(").");
        return sb.toString();
    }

    /**
     * A null Closeable does nothing. With no cause, an exception from close() propagates. With a
     * cause, an exception from close() is attached to the cause as suppressed and is not thrown,
     * so the first error is not replaced.
     */
    public static final void closeFinally(@Nullable Closeable c, @Nullable Throwable cause) {
        // Checked exceptions from close() are rethrown without being declared.
        try {
            if (c == null) {
                return;
            }
            if (cause == null) {
                c.close();
                return;
            }
            try {
                c.close();
            } catch (Throwable closeException) {
                addSuppressedException(cause, closeException);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Clamps into [minimumValue, maximumValue]: (15, 0, 10) gives 10, (-3, 0, 10) gives 0 and (4,
     * 0, 10) gives 4. A minimum above the maximum throws IllegalArgumentException, even when the
     * value would fit.
     */
    public static final int coerceInInt(int $this$coerceIn, int minimumValue, int maximumValue) {
        if (minimumValue <= maximumValue) {
            return $this$coerceIn < minimumValue ? minimumValue : $this$coerceIn > maximumValue ? maximumValue : $this$coerceIn;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Cannot coerce value to an empty range: maximum ");
        sb.append(maximumValue);
        sb.append(" is less than minimum ");
        sb.append(minimumValue);
        sb.append(".");
        throw new IllegalArgumentException(sb.toString());
    }

    @NotNull
    public static final Application findApplication(@NotNull Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        Context context2 = context;
        while (context2 instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context2).getBaseContext();
            if (baseContext instanceof Application) {
                return (Application) baseContext;
            }
            context2 = baseContext;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Could not find an Application in the given context: ");
        sb.append(context);
        throw new IllegalStateException(sb.toString());
    }

    @NotNull
    public static final String simpleClassName(@NotNull Object obj) {
        return obj.getClass().getSimpleName();
    }

    @NotNull
    public static final String identityHexString(@NotNull Object obj) {
        // Uses the identity hash, so an overridden hashCode does not change the text.
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final <T> int lastIndex(@NotNull List<? extends T> list) {
        // An empty list gives -1.
        return list.size() - 1;
    }

    @NotNull
    public static final <T> Continuation<T> intercepted(@NotNull Continuation<? super T> continuation) {
        ContinuationImpl continuationImpl;
        if (continuation instanceof ContinuationImpl) {
            continuationImpl = (ContinuationImpl) continuation;
        } else {
            continuationImpl = null;
        }
        return continuationImpl != null ? (Continuation<T>) continuationImpl.intercepted() : (Continuation<T>) continuation;
    }

    @NotNull
    public static final <T> List<T> singletonList(T element) {
        List<T> singletonList = Collections.singletonList(element);
        return singletonList;
    }

    public static final void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    @NotNull
    public static final <T> List<T> listOf(@NotNull T... elements) {
        // No elements give the shared EmptyList; otherwise the array is exposed as a list through
        // ArraysKt.asList.
        return elements.length > 0 ? ArraysKt.asList(elements) : (List) EmptyList.INSTANCE;
    }

    @NotNull
    public static final <K, V> Map<K, V> toSingletonMap(@NotNull Map<? extends K, ? extends V> map) {
        Map.Entry<? extends K, ? extends V> entry = map.entrySet().iterator().next();
        Map<K, V> singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        return singletonMap;
    }

    @NotNull
    public static final String toDebugString(@NotNull Continuation<?> continuation) {
        Object text;
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }
        try {
            text = continuation + "@" + identityHexString(continuation);
        } catch (Throwable e) {
            text = ResultKt.createFailure(e);
        }
        if (text instanceof Result.Failure) {
            text = continuation.getClass().getName() + "@" + identityHexString(continuation);
        }
        return text.toString();
    }

    public static final <T> List<T> optimizeReadOnlyList(@NotNull List<? extends T> $this$optimizeReadOnlyList) {
        // Size 0 returns the shared EmptyList, size 1 a new singleton list holding the element,
        // and larger lists come back as the same instance.
        int size = $this$optimizeReadOnlyList.size();
        return size != 0 ? size != 1 ? (List<T>) $this$optimizeReadOnlyList : CoroutineUtilsKt.singletonList($this$optimizeReadOnlyList.get(0)) : (List) EmptyList.INSTANCE;
    }

    @NotNull
    public static final <T> Set<T> singletonSet(T element) {
        Set<T> singleton = Collections.singleton(element);
        return singleton;
    }

    /**
     * Picks a HashMap capacity large enough that expectedSize entries stay under the default 0.75
     * load factor. Negative sizes pass through unchanged. Below 3 the result is the size plus one,
     * so 2 gives 3. From 3 up it is size / 0.75 + 1, truncated, so 4 gives 6. From 2^30 on it
     * saturates at Integer.MAX_VALUE.
     */
    public static final int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < 1073741824 ? (int) ((expectedSize / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }
}
