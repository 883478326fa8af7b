package unnamed;

public final class SuspendContinuation extends ChainedContinuation {
    public final SuspendHandler owner;
    public Object result;
    public int label;
    public Object spillA;
    public Object spillB;
    public Object spillC;
    public ResultHolder spillD;
    public CoroutineScopeRef spillE;

    public SuspendContinuation(SuspendHandler handler, ChainedContinuation continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Sets the sign bit, keeping label's lower bits, before re-entering execute with this same
        // continuation.
        label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
