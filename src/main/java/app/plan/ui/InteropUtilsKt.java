package app.plan.ui;

import java.util.List;
import java.util.concurrent.CancellationException;

import app.spots.CoroutineUtilsKt;
import app.threadcontext.DispatchedCall;

import channels.ConsumableChannel;

import checks.NullChecks;

import components.GeneratedComponentMarker;
import components.GeneratedComponentOwner;

import coroutines.Resumable;
import coroutines.TaskContext;

import jvminternal.JavaClassReference;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonPrimitive;

import reflect.ClassHandle;

import serialization.SerializationFailure;

import strings.StringChecks;

import tasks.CancellableTask;
import tasks.ExceptionHandling;

import tuple.Quintuple;

public class InteropUtilsKt {
    /**
     * Cancels the channel; a non-cancellation failure is wrapped so its cause is kept, and a null
     * cause cancels without one.
     */
    public static final void closeChannel(ConsumableChannel<?> channel, Throwable cause) {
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
        String content = jsonPrimitive.d();
        NullChecks.checkParameter(content, "<this>");
        // Case-insensitive: "TRUE" and "False" parse, anything else gives null rather than an
        // error.
        return StringChecks.equals(content, "true", true) ? Boolean.TRUE : StringChecks.equals(content, "false", true) ? Boolean.FALSE : null;
    }

    public static final void handleUncaughtException(TaskContext context, Throwable exception) {
        Throwable exception1 = exception;
        try {
            // A handler in the context takes priority over the global uncaught handling.
            CoroutineExceptionHandler handler = (CoroutineExceptionHandler) context.get(CoroutineExceptionHandler.a_2.n);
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
            ExceptionHandling.handleUncaught(context, exception1);
            return;
        }
        ExceptionHandling.handleUncaught(context, exception);
    }

    /**
     * Order of the list follows the tuple fields, first to fifth.
     */
    public static final <T> List<T> toList(Quintuple<? extends T, ? extends T, ? extends T, ? extends T, ? extends T> tuple) {
        NullChecks.checkParameter(tuple, "<this>");
        return CoroutineUtilsKt.listOf(
                tuple.first,
                tuple.second,
                tuple.third,
                tuple.fourth,
                tuple.fifth
        );
    }

    /**
     * Throws with the class name when value is null; otherwise does nothing.
     */
    public static <T> void checkSet(T value, Class<T> clazz) {
        if (value == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    /**
     * Unwraps owners recursively until a component is found; any other holder throws.
     */
    public static <T> T getComponent(Object componentHolder, Class<T> componentClass) {
        if (componentHolder instanceof GeneratedComponentMarker) {
            return componentClass.cast(componentHolder);
        }
        if (componentHolder instanceof GeneratedComponentOwner) {
            return getComponent(((GeneratedComponentOwner) componentHolder).generatedComponent(), componentClass);
        }
        throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", componentHolder.getClass(), GeneratedComponentMarker.class, GeneratedComponentOwner.class));
    }

    public static final int getElementIndexOrThrow(SerialDescriptor serialDescriptor, String str) {
        NullChecks.checkParameter(str, "name");
        int index = serialDescriptor.a(str);
        // -3 is the descriptor's result for an unknown name, turned into a serialization failure.
        if (index != -3) {
            return index;
        }
        throw new SerializationFailure(((Object) serialDescriptor.b()) + " does not contain element with name '" + str + '\'');
    }

    public static final int parseInt(JsonPrimitive jsonPrimitive) {
        // Throws NumberFormatException for non-integer content such as "1.5".
        return Integer.parseInt(jsonPrimitive.d());
    }

    public static final <T> Class<T> getJavaClass(ClassHandle<T> type) {
        NullChecks.checkParameter(type, "<this>");
        return (Class<T>) ((JavaClassReference) type).getJClass();
    }

    /**
     * Primitive classes map to their wrappers, for example int to Integer; other classes are
     * returned as is.
     */
    public static final <T> Class<T> getBoxedJavaClass(ClassHandle<T> type) {
        Class<?> javaClass = ((JavaClassReference) type).getJClass();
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

    /**
     * Plain continuations always get a new task; a dispatched call's task is reused only if it
     * resets.
     */
    public static final <T> CancellableTask<T> intercepted(Resumable<? super T> continuation) {
        if (!(continuation instanceof DispatchedCall)) {
            return new CancellableTask<>(continuation,1);
        }
        // Reuse the dispatched call's task when it can be reset, otherwise create a new one
        CancellableTask<T> task = ((DispatchedCall) continuation).takeReusable();
        if (!(task != null && task.resetReusable())) {
            task = null;
        }
        return task != null ? task : new CancellableTask<>(continuation,2);
    }

    /**
     * Result takes the sign of y: floorMod(-7, 3) gives 2 where -7 % 3 gives -1.
     */
    public static final int floorMod(int x, int y) {
        int r = x % y;
        return (r < 0) ? r + y : r;
    }

    public static final Void throwNotRegistered(String subClassName, ClassHandle<?> baseClass) {
        NullChecks.checkParameter(baseClass, "baseClass");
        String scope = "in the scope of '" + ((Object) baseClass.getSimpleName()) + '\'';
        // A null name means the discriminator was absent, which gets its own message.
        throw subClassName == null ?
                new SerializationFailure("Class discriminator was missing and no default polymorphic serializers were registered " + scope) :
                new SerializationFailure("Class '" + subClassName + "' is not registered for polymorphic serialization " + scope + ".\nMark the base class as 'sealed' or register the serializer explicitly.");
    }
}
