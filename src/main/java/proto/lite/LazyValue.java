/*
 * Extends LazyField so that equals, hashCode and toString act on the resolved message instead of
 * on the holder. LazyIterator wraps a map's entry iterator. Each entry whose value is a LazyValue
 * is returned as a LazyEntry, and its getValue and setValue then work with the message directly.
 * setValue accepts only a MessageLite.
 */
package proto.lite;

import com.google.protobuf.MessageLite;

import java.util.Iterator;
import java.util.Map;

public class LazyValue extends LazyField {

    public MessageLite getValue() {
        // Resolves with a null default. If no message was set, value stays null and bytes become
        // empty.
        return getValue(null);
    }

    @Override
    public boolean equals(Object obj) {
        return getValue().equals(obj);
    }

    @Override
    public int hashCode() {
        return getValue().hashCode();
    }

    @Override
    public String toString() {
        return getValue().toString();
    }

    public static class LazyEntry<K> implements Map.Entry<K, Object> {
        public Map.Entry<K, LazyValue> entry;

        /**
         * Takes a raw entry; its value is read back as a LazyValue, so other value types fail when
         * the entry is used.
         */
        public LazyEntry(Map.Entry entry) {
            this.entry = entry;
        }

        @Override
        public K getKey() {
            return entry.getKey();
        }

        @Override
        public Object getValue() {
            LazyValue value = entry.getValue();
            // A missing holder gives null instead of a message.
            if (value == null) {
                return null;
            }
            return value.getValue();
        }

        @Override
        public Object setValue(Object value) {
            if (value instanceof MessageLite) {
                LazyValue lzfV = entry.getValue();
                MessageLite messageLite = (MessageLite) value;
                MessageLite originalValue = lzfV.value;
                // clear cache
                lzfV.bytes = null;
                lzfV.value = messageLite;
                return originalValue;
            }
            throw new IllegalArgumentException("LazyField now only used for MessageSet, "
                    + "and the value of MessageSet must be an instance of MessageLite");
        }
    }

    public static class LazyIterator<K> implements Iterator<Object> {
        public Iterator<Map.Entry<K, Object>> iterator;

        public LazyIterator(Iterator<Map.Entry<K, Object>> iterator) {
            this.iterator = iterator;
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public Object next() {
            Map.Entry<K, Object> next = iterator.next();
            // Only entries whose value is a LazyValue are wrapped; all others pass through
            // unchanged.
            return next.getValue() instanceof LazyValue ? new LazyEntry<>(next) : next;
        }

        @Override
        public void remove() {
            // Removes the entry last returned, through the wrapped map iterator.
            iterator.remove();
        }
    }
}
