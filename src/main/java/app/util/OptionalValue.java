package app.util;

import java.util.NoSuchElementException;
import java.util.Objects;

public final class OptionalValue<T> {

    public final T value;

    /**
     * Construct a new optional value with the given value if non-null, or an empty Optional if
     * null.
     */
    public static <T> OptionalValue<T> of(T value) {
        // Null maps to empty, so this never throws, unlike the one-argument constructor.
        return value == null ? new OptionalValue<>() : new OptionalValue<>(value);
    }

    /**
     * Construct a new empty OptionalValue.
     */
    public OptionalValue() {
        value = null;
    }

    public OptionalValue(T value) {
        // Rejects null so that an empty instance can only come from the no-argument constructor.
        this.value = Objects.requireNonNull(value, "value for optional is empty.");
    }

    /**
     * Get the value, if present, or throws a NoSuchElementException.
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    /**
     * Returns true if the value is present.
     */
    public boolean isPresent() {
        // Present exactly when get() would not throw.
        return value != null;
    }
}
