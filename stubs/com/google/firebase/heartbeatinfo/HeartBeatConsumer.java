// Stand-in for com.google.firebase.heartbeatinfo.HeartBeatConsumer (firebase-common), which is not
// served here. The app only names the type.
package com.google.firebase.heartbeatinfo;

public interface HeartBeatConsumer {
}
