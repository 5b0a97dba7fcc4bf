// Stand-in for com.google.protobuf.LazyStringList in the shape LazyStringArrayList implements (the
// library's interface has more members and names addByteString add): a String list whose elements
// may be kept undecoded.
package proto.lite;

import com.google.protobuf.ByteString;

import java.util.List;

public interface LazyStringList extends List<String> {
    Object getRaw(int index);

    List<?> getUnderlyingElements();

    void addByteString(ByteString element);

    LazyStringList getUnmodifiableView();
}
