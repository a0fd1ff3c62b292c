package b873844ec5e978e29ca73f8591e76e53cedb4456c;

// Tells whether a number of milliseconds has gone by since the last reset
public class TickTimer {
    private long lastMS = System.currentTimeMillis();

    public boolean reach(long ms) {
        return System.currentTimeMillis() - this.lastMS >= ms;
    }

    public void reset() {
        this.lastMS = System.currentTimeMillis();
    }
}
