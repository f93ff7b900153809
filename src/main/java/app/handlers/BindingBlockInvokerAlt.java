package app.handlers;

// Empty configuration block for the upgrade model binding.
public final class BindingBlockInvokerAlt extends uc.j_2 implements tc.l_2 {
    /**
     * Same as BindingBlockInvoker: a stateless singleton whose block ignores its argument and
     * returns ic.l_2.a.
     */
    public static final BindingBlockInvokerAlt INSTANCE = new BindingBlockInvokerAlt();

    public BindingBlockInvokerAlt() {
        super(1);
    }

    @Override
    public final Object k(Object o) {
        return ic.l_2.a;
    }
}
