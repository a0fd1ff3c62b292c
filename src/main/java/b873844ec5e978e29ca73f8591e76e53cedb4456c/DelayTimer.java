/*
 * Measures elapsed milliseconds against thresholds using two independent marks. lastMS is read by
 * isDelayComplete, hasReached, hasTimeReached and sleep, and is moved by reset, reset(long) and
 * setLastMS. prevMS is read only by delay and moved only by reset2. Time comes from
 * System.nanoTime divided by one million, so it is monotonic but its origin is arbitrary, and a
 * check made before any reset compares against a mark of zero. Every boolean result is read from
 * the static values table, which the static initializer fills before any instance exists.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.util.concurrent.TimeUnit;

public class DelayTimer
{
    private static int[] values;
    private long lastMS;
    private long prevMS;

    public DelayTimer() {
        this.lastMS = 0L;
    }

    public boolean isDelayComplete(final float n) {
        // Uses strictly greater-than: with n = 500 it only turns true once 501 ms have passed,
        // while hasReached and hasTimeReached already accept 500.
        return isPositive(compareFloatAlt(this.getCurrentMS() - this.lastMS, n)) ? DelayTimer.values[0] != 0 : (DelayTimer.values[1] != 0);
    }

    private static int compareLong(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    public final long convertToMillis(final double n) {
        // Turns a rate per second into a period, e.g. 20 gives 50 ms; a rate of 0 makes the
        // division infinite, and the cast yields Long.MAX_VALUE.
        return (long)(1000.0 / n);
    }

    public long getCurrentMS() {
        return System.nanoTime() / 1000000L;
    }

    private static int compareFloat(final float n, final float n2) {
        return (n > n2) ? 1 : ((n == n2) ? 0 : -1);
    }

    private static void initValues() {
        (DelayTimer.values = new int[0xB ^ 0x8])[0] = " ".length();
        DelayTimer.values[1] = 0;
        // milliseconds per second
        DelayTimer.values[2] = 1000;
    }

    private static int compareFloatAlt(final float n, final float n2) {
        return (n > n2) ? 1 : ((n == n2) ? 0 : -1);
    }

    public boolean delay(final float n) {
        return isNonNegative(compareFloat(this.getTime() - this.prevMS, n)) ? DelayTimer.values[0] != 0 : (DelayTimer.values[1] != 0);
    }

    public long getTime() {
        return System.nanoTime() / 1000000L;
    }

    public void reset2() {
        this.prevMS = this.getTime();
    }

    public void reset() {
        this.lastMS = this.getCurrentMS();
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    public void reset(final long n) {
        // Backdates the mark so that n ms count as already elapsed.
        this.lastMS = this.getCurrentMS() - n;
    }

    private static int compareLongSecond(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    public boolean hasReached(final long n) {
        return isNonNegative(compareLongSecond(this.getCurrentMS() - this.lastMS, n)) ? DelayTimer.values[0] != 0 : (DelayTimer.values[1] != 0);
    }

    public int convertToMS(final int n) {
        // Integer division: 1000 / 3 gives 333, and n = 0 throws ArithmeticException.
        return DelayTimer.values[2] / n;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    public boolean hasTimeReached(final long n) {
        return isNonNegative(compareLong(this.getCurrentMS() - this.lastMS, n)) ? DelayTimer.values[0] != 0 : (DelayTimer.values[1] != 0);
    }

    public synchronized boolean sleep(final long n, final TimeUnit timeUnit) {
        // Converts the elapsed time down to the requested unit before comparing, which truncates:
        // 2500 ms in SECONDS is 2, so sleep(3, SECONDS) is still false. It never blocks the
        // thread.
        return isNonNegative(compareLongThird(timeUnit.convert(this.getCurrentMS() - this.lastMS, TimeUnit.MILLISECONDS), n)) ? DelayTimer.values[0] != 0 : (DelayTimer.values[1] != 0);
    }

    public void setLastMS() {
        this.lastMS = this.getCurrentMS();
    }

    private static int compareLongThird(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    public void setLastMS(final long lastMS) {
        this.lastMS = lastMS;
    }

    static {
        initValues();
    }
}
