/*
 * Wraps a default message instance together with an info string and an object array. The
 * constructor decodes a variable-length integer from the start of the info string into flags.
 * getSyntax and isMessageSetWireFormat each read one bit of flags.
 */
package proto.lite;

import com.google.protobuf.MessageLite;

public final class RawMessageInfo implements MessageInfo {

    public final int flags;
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        int first = info.charAt(0);
        // Characters at or above 0xD800 continue the number, and each one adds 13 bits. For
        // example, 0xD801 followed by 0x0002 gives 1 | (2 << 13) = 16385.
        if (first >= END_OF_DATA_REPRESENTATION) {
            int result = first & DATA_CHUNK;
            int index = 1;
            int shift = 13;
            char next;
            while ((next = info.charAt(index++)) >= END_OF_DATA_REPRESENTATION) {
                result |= (next & DATA_CHUNK) << shift;
                shift += 13;
            }
            first = result | next << shift;
        }
        flags = first;
    }

    private static final int END_OF_DATA_REPRESENTATION = 0xD800, DATA_CHUNK = 0x1FFF;

    @Override
    public int getSyntax() {
        // Returns 1 when bit 0 is set, and 2 otherwise.
        return (flags & 1) != 1 ? 2 : 1;
    }

    @Override
    public boolean isMessageSetWireFormat() {
        return (flags & 2) == 2;
    }

    @Override
    public MessageLite getDefaultInstance() {
        return defaultInstance;
    }
}
