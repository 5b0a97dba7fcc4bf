/*
 * Standalone static helpers that bridge Kotlin coroutines, kotlinx serialization, Hilt and Kotlin
 * reflection for Java callers. No method keeps or shares state, so each can be called on its own
 * and in any order. Several report bad input by throwing IllegalStateException or
 * SerializationException rather than returning a sentinel, while parseBoolean returns null for
 * unknown content.
 */
package app.plan.ui;

import java.util.List;
import java.util.concurrent.CancellationException;

import app.spots.CoroutineUtilsKt;
import kotlinx.coroutines.internal.DispatchedContinuation;

import kotlinx.coroutines.channels.ReceiveChannel;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.reflect.KClass;

import kotlinx.serialization.SerializationException;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineExceptionHandlerImplKt;

import tuple.Quintuple;

public class InteropUtilsKt {
    public static final void closeChannel(ReceiveChannel<?> channel, Throwable cause) {
        // A null cause cancels the channel with a null cause, and a CancellationException is
        // passed through as is; any other throwable is wrapped, so the channel always gets a
        // CancellationException with the original as its cause.
        CancellationException cause1 = null;
        if (cause != null) {
            if (cause instanceof CancellationException) {
                cause1 = (CancellationException) cause;
            }
            if (cause1 == null) {
                cause1 = new CancellationException("Channel was consumed, consumer had failed");
                cause1.initCause(cause);
            }
        }
        channel.cancel(cause1);
    }

    public static final Boolean parseBoolean(JsonPrimitive jsonPrimitive) {
        String content = jsonPrimitive.getContent();
        Intrinsics.checkNotNullParameter(content, "<this>");
        // Matching ignores case, so "TRUE" gives TRUE and "False" gives FALSE; any other content,
        // such as "1" or "yes", gives null rather than an error.
        return StringsKt.equals(content, "true", true) ? Boolean.TRUE : StringsKt.equals(content, "false", true) ? Boolean.FALSE : null;
    }

    public static final void handleUncaughtException(CoroutineContext context, Throwable exception) {
        Throwable exception1 = exception;
        try {
            // A handler installed in the context takes precedence; without one, or if it throws,
            // the exception goes to the global fallback handler.
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable t) {
            // A failing handler is reported together with the original exception
            if (exception != t) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", t);
                CoroutineUtilsKt.addSuppressedException(runtimeException, exception);
                exception1 = runtimeException;
            }
            CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception1);
            return;
        }
        CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
    }

    public static final <T> List<T> toList(Quintuple<? extends T, ? extends T, ? extends T, ? extends T, ? extends T> tuple) {
        Intrinsics.checkNotNullParameter(tuple, "<this>");
        // Keeps the tuple's order: first through fifth become list indices 0 to 4.
        return CoroutineUtilsKt.listOf(
                tuple.first,
                tuple.second,
                tuple.third,
                tuple.fourth,
                tuple.fifth
        );
    }

    public static <T> void checkSet(T value, Class<T> clazz) {
        // The class is used only to name the missing value in the error message.
        if (value == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    public static <T> T getComponent(Object componentHolder, Class<T> componentClass) {
        // Unwraps recursively, because a manager's generatedComponent may itself be another
        // manager; the first GeneratedComponent reached is cast to the requested type, and a
        // mismatched type fails with ClassCastException.
        if (componentHolder instanceof GeneratedComponent) {
            return componentClass.cast(componentHolder);
        }
        if (componentHolder instanceof GeneratedComponentManager) {
            return getComponent(((GeneratedComponentManager) componentHolder).generatedComponent(), componentClass);
        }
        throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", componentHolder.getClass(), GeneratedComponent.class, GeneratedComponentManager.class));
    }

    public static final int getElementIndexOrThrow(SerialDescriptor serialDescriptor, String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        int index = serialDescriptor.getElementIndex(str);
        // -3 is the index kotlinx serialization returns for an unknown element name; any other
        // index is returned unchanged.
        if (index != -3) {
            return index;
        }
        throw new SerializationException(serialDescriptor.getSerialName() + " does not contain element with name '" + str + '\'');
    }

    public static final int parseInt(JsonPrimitive jsonPrimitive) {
        // Throws NumberFormatException for content that is not a plain integer, such as "1.5" or
        // "true".
        return Integer.parseInt(jsonPrimitive.getContent());
    }

    public static final <T> Class<T> getJavaClass(KClass<T> type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        return (Class<T>) ((ClassBasedDeclarationContainer) type).getJClass();
    }

    public static final <T> Class<T> getBoxedJavaClass(KClass<T> type) {
        Class<?> javaClass = ((ClassBasedDeclarationContainer) type).getJClass();
        // Reference types are returned unchanged; primitives map to their wrapper, so int gives
        // Integer.class and void gives Void.class.
        if (!javaClass.isPrimitive()) {
            return (Class<T>) javaClass;
        }

        String name = javaClass.getName();
        switch (name) {
            case "boolean":
                return (Class<T>) Boolean.class;
            case "char":
                return (Class<T>) Character.class;
            case "byte":
                return (Class<T>) Byte.class;
            case "short":
                return (Class<T>) Short.class;
            case "int":
                return (Class<T>) Integer.class;
            case "float":
                return (Class<T>) Float.class;
            case "long":
                return (Class<T>) Long.class;
            case "double":
                return (Class<T>) Double.class;
            case "void":
                return (Class<T>) Void.class;
            default:
                return (Class<T>) javaClass;
        }
    }

    public static final <T> CancellableContinuationImpl<T> intercepted(Continuation<? super T> continuation) {
        // A continuation that is not dispatched always gets a fresh cancellable wrapper.
        if (!(continuation instanceof DispatchedContinuation)) {
            return new CancellableContinuationImpl<>(continuation,1);
        }
        // Reuse the dispatched call's task when it can be reset, otherwise create a new one
        CancellableContinuationImpl<T> task = ((DispatchedContinuation) continuation).claimReusableCancellableContinuation();
        // A claimed continuation is reused only if its state can be reset; otherwise a new one is
        // built around the original continuation.
        if (!(task != null && task.resetStateReusable())) {
            task = null;
        }
        return task != null ? task : new CancellableContinuationImpl<>(continuation,2);
    }

    public static final int floorMod(int x, int y) {
        // Java's % keeps the sign of x, so y is added when the remainder and y have opposite
        // signs: floorMod(-7, 3) gives r = -1, then 2, and floorMod(7, -3) gives r = 1, then -2. A
        // y of 0 throws ArithmeticException.
        int r = x % y;
        return (r != 0 && (r ^ y) < 0) ? r + y : r;
    }

    public static final Void throwNotRegistered(String subClassName, KClass<?> baseClass) {
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        // Always throws, so the Void return is never produced; a null subclass name means no
        // discriminator was found, otherwise the named class has no registered serializer.
        String scope = "in the scope of '" + baseClass.getSimpleName() + '\'';
        throw subClassName == null ?
                new SerializationException("Class discriminator was missing and no default polymorphic serializers were registered " + scope) :
                new SerializationException("Class '" + subClassName + "' is not registered for polymorphic serialization " + scope + ".\nMark the base class as 'sealed' or register the serializer explicitly.");
    }
}
