/*
 * Persists in shared preferences, for each key, the timestamp of its last counted heartbeat and
 * decides whether a new one counts. recordHeartBeat stores the time and returns true when the key
 * is new or its stored calendar day differs from the current one.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HeartBeatStorage {
  public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy z");

  public static HeartBeatStorage instance;

  public final SharedPreferences preferences;

  /**
   * synchronized keeps the contains, read and write steps atomic for one storage instance.
   */
  public synchronized boolean recordHeartBeat(String key, long timestamp) {
    boolean recorded;
    if (!this.preferences.contains(key)) {
      // if haven't see this sdk yet
      this.preferences.edit().putLong(key, timestamp).apply();
      recorded = true;
    } else {
      long lastTimestamp = this.preferences.getLong(key, -1L);
      Date lastDate = new Date(lastTimestamp);
      Date currentDate = new Date(timestamp);
      // Days are compared as "dd/MM/yyyy z" strings in the default time zone, so calls at 23:59
      // and at 00:01 the next day both count, while two calls on the same day do not.
      if (!dateFormat.format(lastDate).equals(dateFormat.format(currentDate))) {
        this.preferences.edit().putLong(key, timestamp).apply();
        recorded = true;
      } else {
        recorded = false;
      }
    }
    return recorded;
  }

  public HeartBeatStorage(Context context) {
    this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
    context.getSharedPreferences("FirebaseAppHeartBeatStorage", 0);
  }
}
