/*
 * Growable list backed by an array that may be longer than size. Slots at and beyond size are not
 * part of the list. When the array is full, it grows to size * 3 / 2 + 1. Each mutator checks
 * ensureIsMutable and bumps modCount. EMPTY is one shared list that is frozen once the class
 * loads.
 */
package proto.lite;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ProtobufArrayList<E> extends AbstractProtobufList<E> implements RandomAccess {

    /**
     * Starts with a zero-length array and size 0; the static block below freezes it.
     */
    public static final ProtobufArrayList<Object> EMPTY = new ProtobufArrayList<>(new Object[0], 0);

    public E[] elements;

    static {
        // Runs after EMPTY is created, because static initializers run in textual order.
        EMPTY.isMutable = false;
    }

    public int size;

    @Override
    public void add(int position, E element) {
        ensureIsMutable();
        int currentSize;
        // A position equal to size is allowed and appends at the end.
        if (position < 0 || position > (currentSize = size)) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(position));
        }
        if (currentSize < elements.length) {
            // There is still room in the array, so the tail moves right by one slot in place to
            // open the gap.
            System.arraycopy(elements, position, elements, position + 1, currentSize - position);
        } else {
            // Growth example: a full array of length 4 is replaced by one of length 4 * 3 / 2 + 1
            // = 7, and length 0 becomes 1.
            int increase = currentSize * 3 / 2 + 1;
            E[] objects = (E[]) new Object[increase];
            System.arraycopy(elements, 0, objects, 0, position);
            // Copies the tail into the new array one slot to the right, leaving position empty for
            // the new element.
            System.arraycopy(elements, position, objects, position + 1, size - position);
            elements = objects;
        }
        elements[position] = element;
        size++;
        modCount++;
    }

    @Override
    public Internal.ProtobufList mutableCopyWithCapacity(int newSize) {
        if (newSize < size) {
            throw new IllegalArgumentException();
        }
        // Pads with nulls up to newSize. The element count stays the same and only the capacity
        // changes.
        E[] newElements = Arrays.copyOf(elements, newSize);
        return new ProtobufArrayList<>(newElements, size);
    }

    public ProtobufArrayList(E[] elements, int size) {
        // Stores the caller's array itself, so size must not exceed elements.length.
        this.elements = elements;
        this.size = size;
    }

    @Override
    public boolean add(E element) {
        ensureIsMutable();
        int currentSize = size;
        // A full array grows before the write; for example, length 2 becomes 4.
        if (currentSize == elements.length) {
            int increase = currentSize * 3 / 2 + 1;
            elements = Arrays.copyOf(elements, increase);
        }
        elements[size++] = element;
        modCount++;
        return true;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    @Override
    public E get(int index) {
        checkIndex(index);
        return elements[index];
    }

    public final String outOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + size;
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        E value = elements[index];
        int currentSize = size;
        // Removing the last element needs no shift.
        if (index < currentSize - 1) {
            System.arraycopy(elements, index + 1, elements, index, currentSize - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        checkIndex(index);
        E oldValue = elements[index];
        elements[index] = element;
        modCount++;
        return oldValue;
    }

    @Override
    public int size() {
        return size;
    }
}
