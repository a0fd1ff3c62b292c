/*
 * Event subclass holding a cancelled flag, false until setCancelled(true) and read back by
 * isCancelled.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

public class CancelableEventOne extends Event{
    private boolean cancelled;

    @Override
    public void setCancelled(final boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }
}
