package unnamed;

import java.net.SocketTimeoutException;

/**
 * Once resumed, fails the callback with a new SocketTimeoutException. Both kinds behave the same;
 * kind is only copied into new instances.
 */
public final class TimeoutContinuation extends nu6 implements c22 {
    public final int kind;
    public final FailureHandler callback;

    public TimeoutContinuation(FailureHandler callback, v21 completion, int kind) {
        this.kind = kind;
        this.callback = callback;
        super(1, completion);
    }

    @Override
    public final Object b(Object argument) {
        xd7 unit = xd7.a;
        v21 completion = (v21)argument;
        switch(this.kind) {
            case 0: {
                ((TimeoutContinuation)this.r(completion)).v(unit);
                return unit;
            }
            default: {
                ((TimeoutContinuation)this.r(completion)).v(unit);
                return unit;
            }
        }
    }

    @Override
    public final v21 r(v21 completion) {
        switch(this.kind) {
            case 0: {
                return new TimeoutContinuation(this.callback, completion, 0);
            }
            default: {
                return new TimeoutContinuation(this.callback, completion, 1);
            }
        }
    }

    @Override
    public final Object v(Object result) {
        xd7 unit = xd7.a;
        switch(this.kind) {
            case 0: {
                // The result is passed to yl4.R before the callback. If that call throws, fail is
                // never reached.
                yl4.R(result);
                this.callback.fail(new SocketTimeoutException());
                return unit;
            }
            default: {
                yl4.R(result);
                this.callback.fail(new SocketTimeoutException());
                return unit;
            }
        }
    }
}
