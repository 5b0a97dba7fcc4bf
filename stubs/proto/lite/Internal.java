// Stand-in for the members of com.google.protobuf.Internal that are package-private in
// protobuf-javalite (UTF_8), with the list type the proto.lite lists implement.
package proto.lite;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.RandomAccess;

public final class Internal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Internal() {
    }

    public interface ProtobufList<E> extends List<E>, RandomAccess {
        ProtobufList<E> mutableCopyWithCapacity(int capacity);
    }
}
