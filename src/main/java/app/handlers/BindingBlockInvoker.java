package app.handlers;

// Empty configuration block for the upgrade model binding.
public final class BindingBlockInvoker extends uc.j_2 implements tc.l_2 {
    /**
     * Stateless singleton. The block ignores its argument and always returns ic.l_2.a.
     */
    public static final BindingBlockInvoker INSTANCE = new BindingBlockInvoker();

    public BindingBlockInvoker() {
        super(1);
    }

    @Override
    public final Object k(Object o) {
        return ic.l_2.a;
    }
}
