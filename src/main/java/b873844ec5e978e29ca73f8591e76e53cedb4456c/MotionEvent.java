package b873844ec5e978e29ca73f8591e76e53cedb4456c;

public class MotionEvent extends Event {
    public enum State {
        PRE, POST
    }

    private final State state;

    public MotionEvent(State state) {
        this.state = state;
    }

    public State getState() {
        return this.state;
    }
}
