package app.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Empty configuration block for the upgrade model binding.
public final class BindingBlockInvokerAlt extends Lambda implements Function1 {
    /**
     * Same as BindingBlockInvoker: a stateless singleton whose block ignores its argument and
     * returns kotlin.Unit.INSTANCE.
     */
    public static final BindingBlockInvokerAlt INSTANCE = new BindingBlockInvokerAlt();

    public BindingBlockInvokerAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return Unit.INSTANCE;
    }
}
