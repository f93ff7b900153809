package app.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Empty configuration block for the upgrade model binding.
public final class BindingBlockInvoker extends Lambda implements Function1 {
    /**
     * Stateless singleton. The block ignores its argument and always returns kotlin.Unit.INSTANCE.
     */
    public static final BindingBlockInvoker INSTANCE = new BindingBlockInvoker();

    public BindingBlockInvoker() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return Unit.INSTANCE;
    }
}
