/*
 * Holds an amount counted over a duration in a time unit and turns it into a per-second rate.
 */
package app.util;

import java.util.concurrent.TimeUnit;

public class Rate {

    public long amount;
    public long duration;
    public TimeUnit unit;

    public Rate(long amount, long duration, TimeUnit unit) {
        this.amount = amount;
        this.duration = duration;
        this.unit = unit;
    }

    public double ratePerSecond() {

        // Sub-second units scale the per-unit rate up: 5 over 10 ms is 0.5 * 1000 = 500 per
        // second.
        switch(unit) {
            case SECONDS:
                return amount / (double) duration;
            case MILLISECONDS:
                return (amount / (double) duration) * TimeUnit.SECONDS.toMillis(1);
            case MICROSECONDS:
                return (amount / (double) duration) * TimeUnit.SECONDS.toMicros(1);
            case NANOSECONDS:
                return (amount / (double) duration) * TimeUnit.SECONDS.toNanos(1);
        }

        // Coarser units first convert the duration to whole seconds: 6 over 2 minutes is 6 / 120 =
        // 0.05.
        long addSeconds = unit.toSeconds(duration);

        return amount / (double) addSeconds;
    }
}
