/*
 * Reports heartbeat codes for SDK tags, backed by a lazily created HeartBeatStorage.
 * getHeartBeatCode records a daily heartbeat for the given tag and for the shared "fire-global"
 * key, then folds both outcomes into one code.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.firebase.components.Lazy;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;

public class HeartBeatController implements HeartBeatInfo {
  public static final int DEFAULT_FLAG;

  public Provider<HeartBeatStorage> storageProvider;

  static {
    DEFAULT_FLAG = 0;
  }

  public HeartBeatController(Context context, Set<HeartBeatConsumer> consumers) {
    // Lazy puts off opening shared preferences until the first heartbeat query.
    Provider<HeartBeatStorage> storageLazy = new Lazy<>(() -> new HeartBeatStorage(context));
    // at most one thread, idle for up to 30 seconds
    ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartBeatThreadFactory.INSTANCE);
    this.storageProvider = storageLazy;
  }

  @Override
  public int getHeartBeatCode(String tag) {
    long now = System.currentTimeMillis();
    boolean tagRecorded = this.storageProvider.get().recordHeartBeat(tag, now);
    boolean globalRecorded;
    HeartBeatStorage storage;
    HeartBeatStorage lockedStorage;
    // The global write is also locked on the storage instance, the same monitor that
    // recordHeartBeat synchronizes on.
    synchronized (storage = lockedStorage = this.storageProvider.get()) {
      globalRecorded = storage.recordHeartBeat("fire-global", now);
    }
    // The first call of a day for tag A gives 4, a later call that day for a new tag B gives 2,
    // and a repeat for A gives 1.
    if (tagRecorded && globalRecorded) {
      return 4;
    } else if (globalRecorded) {
      return 3;
    } else {
      return tagRecorded ? 2 : 1;
    }
  }
}
