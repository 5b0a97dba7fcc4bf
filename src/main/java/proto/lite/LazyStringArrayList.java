/*
 * Holds a list of strings in a backing ArrayList whose elements may be String, ByteString or
 * byte[]. get decodes bytes as UTF-8 on demand. When the bytes are valid UTF-8, it writes the
 * decoded String back, so later reads skip decoding. Each mutator calls ensureIsMutable first and
 * bumps modCount, except set, which does not bump it. addAll copies another lazy list's raw
 * elements, so bytes are not decoded just to be copied.
 */
package proto.lite;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public class LazyStringArrayList extends AbstractProtobufList<String> implements LazyStringList, RandomAccess {

    static {
        new LazyStringArrayList(10).isMutable = false;
    }

    /**
     * Decodes without writing anything back. Any element that is neither a String nor a ByteString
     * is cast to byte[], so another type throws ClassCastException.
     */
    public static String asString(Object object) {
        if (object instanceof String) {
            return (String) object;
        } else if (object instanceof ByteString) {
            ByteString byteString = (ByteString) object;
            return byteString.size() == 0 ? "" : byteString.toString(Internal.UTF_8);
        } else {
            return new String((byte[]) object, Internal.UTF_8);
        }
    }

    /**
     * Each element is a String, a ByteString or a byte[]; get and asString decode the last two.
     */
    public final List<Object> list;

    public LazyStringArrayList(int size) {
        this(new ArrayList<>(size));
    }

    @Override
    public void add(int index, String element) {
        ensureIsMutable();
        list.add(index, element);
        modCount++;
    }

    @Override
    public Internal.ProtobufList mutableCopyWithCapacity(int size) {
        // The new capacity must hold every current element; for example, asking for 3 when size()
        // is 5 throws. The copy is a new list that refers to the same element objects.
        if (size < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> copied = new ArrayList<>(size);
        copied.addAll(list);
        return new LazyStringArrayList(copied);
    }

    public LazyStringArrayList(ArrayList<Object> list) {
        this.list = list;
    }

    @Override
    public boolean addAll(int index, Collection<? extends String> c) {
        ensureIsMutable();
        Collection<?> collection = c;
        // Takes the raw elements from the other list, so ByteString or byte[] entries are added
        // still encoded.
        if (c instanceof LazyStringList) {
            collection = ((LazyStringList) c).getUnderlyingElements();
        }
        boolean result = list.addAll(index, collection);
        modCount++;
        return result;
    }

    @Override
    public boolean addAll(Collection<? extends String> c) {
        // Appends by inserting at index size().
        return addAll(size(), c);
    }

    @Override
    public void clear() {
        ensureIsMutable();
        list.clear();
        modCount++;
    }

    @Override
    public String get(int index) {
        Object object = list.get(index);
        String result;
        if (object instanceof String) {
            result = (String) object;
        } else if (object instanceof ByteString) {
            ByteString byteString = (ByteString) object;
            result = byteString.size() == 0 ? "" : byteString.toString(Internal.UTF_8);
            // Invalid UTF-8 stays stored as bytes, so getRaw still returns the original bytes
            // rather than the lossy decoded text.
            if (byteString.isValidUtf8()) {
                // valid UTF-8 can be cached as the decoded string
                list.set(index, result);
            }
        } else {
            byte[] bytes = (byte[]) object;
            result = new String(bytes, Internal.UTF_8);
            // A zero result is treated as fully valid UTF-8; only then is the decoded String
            // stored in place of the array.
            if (Utf8.processor.partialIsValidUtf8(0, bytes, 0, bytes.length) == 0) {
                list.set(index, result);
            }
        }
        return result;
    }

    @Override
    public Object getRaw(int index) {
        return list.get(index);
    }

    @Override
    public List<?> getUnderlyingElements() {
        // A read-only wrapper over the same backing list, so it shows later changes to this list.
        return Collections.unmodifiableList(list);
    }

    @Override
    public void addByteString(ByteString element) {
        ensureIsMutable();
        list.add(element);
        modCount++;
    }

    @Override
    public String remove(int index) {
        ensureIsMutable();
        Object object = list.remove(index);
        modCount++;
        // The removed element is decoded for the caller but not stored anywhere.
        return asString(object);
    }

    @Override
    public String set(int index, String s) {
        ensureIsMutable();
        // Returns the replaced element decoded as a String, whatever form it was stored in.
        return asString(list.set(index, s));
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public LazyStringList getUnmodifiableView() {
        // A frozen list is returned as is; only a mutable one is wrapped in a read-only view.
        return isMutable ? new UnmodifiableLazyStringList(this) : this;
    }
}
