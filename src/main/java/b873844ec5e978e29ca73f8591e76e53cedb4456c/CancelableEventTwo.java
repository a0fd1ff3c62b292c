/*
 * Same cancelled-flag handling as the first cancelable event: a plain field, false until
 * setCancelled(true).
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

public class CancelableEventTwo extends Event{
    private boolean cancelled;

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public void setCancelled(final boolean cancelled) {
        this.cancelled = cancelled;
    }
}
