/*
 * Creates threads named "heartbeat-information-executor" for the heartbeat executor and is shared
 * through its single INSTANCE.
 */
package app.heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatThreadFactory implements ThreadFactory {
  public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

  @Override
  public Thread newThread(Runnable runnable) {
    return new Thread(runnable, "heartbeat-information-executor");
  }
}
