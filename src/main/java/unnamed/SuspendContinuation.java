/*
 * Continuation object that SuspendHandler.execute receives. invokeSuspend records the resumed
 * value in result, marks label, and calls execute again with this object, which exposes its public
 * fields for execute to read and write.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final SuspendHandler owner;
    public Object result;
    public int label;
    public Object spillA;
    public Object spillB;
    public Object spillC;
    public ResultHolder spillD;
    public CoroutineScopeRef spillE;

    public SuspendContinuation(SuspendHandler handler, ContinuationImpl continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Sets the sign bit while keeping the low bits, so a label of 2 becomes 0x80000002, before
        // execute is re-entered with a null first argument.
        label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
