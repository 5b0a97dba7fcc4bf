// Stand-in for com.google.protobuf.Writer, which is package-private in protobuf-javalite. Schema
// only names the type.
package proto.lite;

public interface Writer {
}
