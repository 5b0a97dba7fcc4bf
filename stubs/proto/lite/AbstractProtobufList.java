// Stand-in for com.google.protobuf.AbstractProtobufList, which is package-private in protobuf-javalite:
// a list that can be frozen, after which every change throws.
package proto.lite;

import java.util.AbstractList;

public abstract class AbstractProtobufList<E> extends AbstractList<E> implements Internal.ProtobufList<E> {
    public boolean isMutable = true;

    public void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
