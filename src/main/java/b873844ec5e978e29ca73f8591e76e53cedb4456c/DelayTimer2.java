/*
 * Measures elapsed time with two separate clocks, both read from System.nanoTime. prevMS holds a
 * millisecond reading: reset sets it, and delay, sleep and getDifference read it. previousTime
 * holds a raw nanosecond reading: reset2 sets it, and hasReach, getTime(TimeUnit) and
 * getPreviousTime read it. Until the matching reset runs, each field is zero, so the elapsed value
 * is measured from the arbitrary origin of nanoTime.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.util.concurrent.TimeUnit;

public class DelayTimer2 {
	private long prevMS;
	private long previousTime;

	// flags[0] is 1 (true), flags[1] is 0 (false)
	private static int[] flags;
	
	private static int compareLongs(final long x, final long y) {
		return (x < y) ? -1 : ((x == y) ? 0 : 1);
	}

	public boolean delay(final float milliSec) {
		// True once the milliseconds since reset reach milliSec. For example, reset at 1000 ms and
		// now at 1250 ms gives 250, so delay(200) is true.
		return compareFloats(getTime() - this.prevMS, milliSec) >= 0 ? DelayTimer2.flags[0] != 0 : (DelayTimer2.flags[1] != 0);
	}

	public boolean hasReach(final long milliSec, final TimeUnit timeUnit) {
		long lPreviousTime = this.previousTime;
		final long cTime = System.nanoTime();
		// The test and the return both use the same captured cTime and the old previousTime.
		// Restarting the clock here therefore does not change this call's result, and it makes
		// repeated calls fire once per interval.
		if (isNonNegative(compareMillis(timeUnit.convert(cTime - lPreviousTime, TimeUnit.NANOSECONDS), milliSec))) {
			this.reset2();
		}
		return compareMillis(timeUnit.convert(cTime - lPreviousTime, TimeUnit.NANOSECONDS), milliSec) >= 0 ? DelayTimer2.flags[0] != 0
				: (DelayTimer2.flags[1] != 0);
	}

	private static boolean isNonNegative(final int n) {
		return n >= 0;
	}

	public long getTime2() {
		return this.getTime(TimeUnit.MILLISECONDS);
	}

	public long getTime() {
		// Divides nanoseconds down to whole milliseconds on the monotonic clock, not the wall
		// clock; 5,000,000 ns gives 5.
		return System.nanoTime() / 1000000L;
	}

	public synchronized boolean sleep(final long time, final TimeUnit timeUnit) {
		// Does not block; it only compares. Elapsed milliseconds are converted into timeUnit with
		// truncation, so 1999 ms counts as 1 in SECONDS.
		return compareLongs(
				timeUnit.convert(getTime() - this.prevMS, TimeUnit.MILLISECONDS), time) >= 0
						? DelayTimer2.flags[0] != 0
						: (DelayTimer2.flags[1] != 0);
	}

	private static void initFlags() {
		(DelayTimer2.flags = new int[2])[0] = "   ".length() ^ "  ".length();
		DelayTimer2.flags[1] = (0x6f ^ 0x62) << " ".length() & ~((0xa5 ^ 0xa8) << " ".length());
	}

	public long getDifference() {
		return getTime() - this.prevMS;
	}

	public boolean hasReach(final long milliSec) {
		return this.hasReach(milliSec, TimeUnit.MILLISECONDS);
	}

	public long getTime(final TimeUnit timeUnit) {
		// Measures from previousTime, not prevMS, so getTime2 gives milliseconds since reset2.
		return timeUnit.convert(System.nanoTime() - this.previousTime, TimeUnit.NANOSECONDS);
	}

	static {
		initFlags();
	}

	private static int compareFloats(final float x, final float y) {
		return (x > y) ? 1 : ((x == y) ? 0 : -1);
	}

	public long getPreviousTime() {
		return this.previousTime;
	}

	public void reset() {
		this.prevMS = this.getTime();
	}

	private static int compareMillis(final long x, final long y) {
		return (x < y) ? -1 : ((x == y) ? 0 : 1);
	}

	public void reset2() {
		this.previousTime = System.nanoTime();
	}
}
