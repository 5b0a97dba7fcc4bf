package app.heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatThreadFactory implements ThreadFactory {
  public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

  @Override
  public Thread newThread(Runnable runnable) {
    int flag = HeartBeatController.DEFAULT_FLAG;
    // Every heartbeat worker gets the same fixed name, so it can be recognised in thread dumps.
    return new Thread(runnable, "heartbeat-information-executor");
  }
}
