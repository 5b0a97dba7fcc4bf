// Stand-in for com.google.protobuf.Utf8 and its processor, which are package-private in
// protobuf-javalite.
package proto.lite;

import com.google.protobuf.ByteString;

public final class Utf8 {
    public static final Utf8 processor = new Utf8();

    /**
     * 0 when bytes[index, limit) is complete, valid UTF-8, else -1. Only a start state of 0 is
     * supported.
     */
    public int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
        return ByteString.copyFrom(bytes, index, limit - index).isValidUtf8() ? 0 : -1;
    }
}
