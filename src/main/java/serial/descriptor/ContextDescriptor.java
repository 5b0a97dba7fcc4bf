/*
 * A SerialDescriptor that wraps another descriptor and ties it to a KClass. Every structural query
 * (kind, element count, names, descriptors, annotations, optional flags, nullability, inline) goes
 * straight to the wrapped descriptor. Only the serial name differs: it is built once in the
 * constructor from the original name and the class's simple name. Equality compares the wrapped
 * descriptor and the class.
 */
package serial.descriptor;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

import kotlin.reflect.KClass;

public final class ContextDescriptor implements SerialDescriptor {

    public ContextDescriptor(SerialDescriptor original, KClass<?> kClass) {
        this.original = original;
        this.kClass = kClass;
        // Example: an original named "Box" with a kClass whose simple name is Int gives
        // "Box<Int>". A class with no simple name puts "null" between the brackets.
        this.serialName = original.getSerialName() + "<" + kClass.getSimpleName() + ">";
    }

    @Override
    public int getElementIndex(String name) {
        return original.getElementIndex(name);
    }

    @Override
    public String getSerialName() {
        return this.serialName;
    }

    @Override
    public SerialKind getKind() {
        return original.getKind();
    }

    @Override
    public int getElementsCount() {
        return original.getElementsCount();
    }

    @Override
    public String getElementName(int index) {
        return original.getElementName(index);
    }

    @Override
    public boolean equals(Object other) {
        ContextDescriptor otherContextDescriptor;
        // Anything that is not a ContextDescriptor, including null, becomes null here and is
        // unequal.
        if (other instanceof ContextDescriptor) {
            otherContextDescriptor = (ContextDescriptor) other;
        } else {
            otherContextDescriptor = null;
        }

        if (otherContextDescriptor == null) {
            return false;
        }

        // serialName is not compared directly, because it follows from original and kClass.
        return Objects.equals(original, otherContextDescriptor.original) &&
                Objects.equals(otherContextDescriptor.kClass, kClass);
    }

    @Override
    public boolean isNullable() {
        return original.isNullable();
    }

    @Override
    public boolean isInline() {
        return original.isInline();
    }

    @Override
    public List<Annotation> getElementAnnotations(int index) {
        return original.getElementAnnotations(index);
    }

    @Override
    public List<Annotation> getAnnotations() {
        return original.getAnnotations();
    }

    @Override
    public boolean isElementOptional(int index) {
        return original.isElementOptional(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return original.getElementDescriptor(index);
    }

    @Override
    public int hashCode() {
        // Equal descriptors share original and kClass, and so the same serialName, which keeps
        // this hash in line with equals.
        return serialName.hashCode() + (kClass.hashCode() * 31);
    }

    @Override
    public String toString() {
        // Shows the class and the wrapped descriptor, not the composed serialName.
        return "ContextDescriptor(kClass: " + kClass + ", original: " + original + ')';
    }

    public final SerialDescriptor original;

    public final KClass<?> kClass;

    /**
     * Computed once in the constructor and never rebuilt.
     */
    public final String serialName;
}
