// Stand-in for com.google.protobuf.MessageInfo, which is package-private in protobuf-javalite.
package proto.lite;

import com.google.protobuf.MessageLite;

public interface MessageInfo {
    int getSyntax();

    boolean isMessageSetWireFormat();

    MessageLite getDefaultInstance();
}
