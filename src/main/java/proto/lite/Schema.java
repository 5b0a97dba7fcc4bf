/*
 * Declares the per-type operations a schema supplies for messages of type T, covering
 * serialization, sizing, merging, comparison, hashing and freezing.
 */
package proto.lite;

import com.google.protobuf.CodedOutputStream;

public interface Schema<T> {

    void writeTo(T message, Writer writer) throws CodedOutputStream.OutOfSpaceException;

    void mergeFrom(T message, T other);

    boolean isInitialized(T message);

    void makeImmutable(T message);

    boolean isEqual(T first, T second);

    int hashOf(T message);

    int getSerializedSize(T message);

}
