package app.handlers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.UpgradeModelBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to UpgradeModelBinding.inflate(LayoutInflater, ViewGroup, boolean).
public final class UpgradeModelInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, UpgradeModelBinding> {
    /**
     * Shared stateless instance. The super descriptor string must match UpgradeModelBinding's
     * inflate signature.
     */
    public static final UpgradeModelInflater INSTANCE = new UpgradeModelInflater();

    public UpgradeModelInflater() {
        super(3, UpgradeModelBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldatabinding/UpgradeModelBinding;", 0);
    }

    @Override
    public final UpgradeModelBinding invoke(LayoutInflater inflater, ViewGroup container, Boolean attach) {
        // A null attach throws NullPointerException when unboxed.
        boolean attachToParent = attach;
        // The cast holds only while upgrade_model inflates to an UpgradeModelBinding.
        return UpgradeModelBinding.inflate(inflater, container, attachToParent);
    }
}
