/*
 * Holds one message together with its serialized bytes, and fills in either one on first request.
 * Both fields are volatile and are set under a lock on the instance, using double-checked locking.
 * getValue puts the given default message in value when none is set, and also sets bytes to empty.
 * getBytes serializes the current value once and then keeps the result. equals compares messages
 * when either side has one, and compares bytes only when neither side does.
 */
package proto.lite;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public class LazyField {

    static {
        ExtensionRegistryLite.getEmptyRegistry();
    }

    /**
     * A null value means no message has been resolved yet, and getValue treats it that way.
     */
    public volatile MessageLite value;

    public volatile ByteString bytes;

    public MessageLite getValue(MessageLite defaultInstance) {
        // The unlocked volatile read skips the lock once a value exists. The second check under
        // the lock makes sure only one thread assigns the fields.
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        value = defaultInstance;
                        bytes = ByteString.EMPTY;
                    } catch (InvalidProtocolBufferException e) {
                        value = defaultInstance;
                        bytes = ByteString.EMPTY;
                    }
                }
            }
        }
        return value;
    }

    public ByteString getBytes() {
        // Reading the volatile field once into a local means the reference that is checked is the
        // same one that is returned.
        ByteString ref = bytes;
        if (ref != null) {
            return ref;
        }
        synchronized (this) {
            ref = bytes;
            if (ref != null) {
                return ref;
            }
            // When no message is set, the cached bytes become empty rather than staying null.
            // Later calls then return them without taking the lock.
            bytes = ref = (value == null) ? ByteString.EMPTY : value.toByteString();
            return ref;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyField)) {
            return false;
        }
        LazyField other = (LazyField) obj;
        // Snapshots both volatile values, so each branch below sees a consistent pair.
        MessageLiteOrBuilder thisV = value;
        MessageLiteOrBuilder otherV = other.value;
        if (thisV == null && otherV == null) {
            return getBytes().equals(other.getBytes());
        }
        if (thisV != null && otherV != null) {
            return thisV.equals(otherV);
        }
        // Only this side has a message, so the other side is resolved using this message's default
        // instance as its fallback.
        if (thisV != null) {
            return thisV.equals(other.getValue(thisV.getDefaultInstanceForType()));
        }
        return getValue(otherV.getDefaultInstanceForType()).equals(otherV);
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
