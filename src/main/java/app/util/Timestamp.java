/*
 * Records a point in time as wall-clock microseconds plus a nanosecond reading, and can be written
 * to and read from a Parcel. The elapsed-time methods read only the nanos field.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

public class Timestamp implements Parcelable {

    public static final Parcelable.Creator<Timestamp> CREATOR =
            new Creator<Timestamp>() {
        public Timestamp createFromParcel(Parcel parcel) {
            return new Timestamp(parcel);
        }

        public Timestamp[] newArray(int size) {
            return new Timestamp[size];
        }
    };
    public long micros;
    public long nanos;

    public Timestamp() {
        micros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        nanos = System.nanoTime();
    }

    public Timestamp(long micros) {
        this.micros = micros;
        // Here nanos is derived from the given micros, so 2 micros gives 2000 nanos.
        this.nanos = TimeUnit.MICROSECONDS.toNanos(micros);

    }

    /**
     * Time in micros since this time point
     */
    public long elapsedMicros() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - nanos);
    }

    /**
     * Time in micros between this and another time point
     */
    public long elapsedMicrosSince(Timestamp timestamp) {
        // Positive when the other timestamp is later; the nanosecond difference is truncated to
        // whole micros, so 1999 ns gives 1.
        return TimeUnit.NANOSECONDS.toMicros(timestamp.nanos - this.nanos);
    }

    /**
     * Resets the timestamp
     */
    public void reset() {
        micros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        nanos = System.nanoTime();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Writes micros, then nanos; the Parcel constructor must read them in this same order.
        parcel.writeLong(micros);
        parcel.writeLong(nanos);
    }

    private Timestamp(Parcel parcel) {
        micros = parcel.readLong();
        nanos = parcel.readLong();
    }
}
