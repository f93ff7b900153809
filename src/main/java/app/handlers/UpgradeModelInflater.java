package app.handlers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.UpgradeModelBinding;

// Function reference to UpgradeModelBinding.inflate(LayoutInflater, ViewGroup, boolean).
public final class UpgradeModelInflater extends uc.h_2 implements tc.q_2<LayoutInflater, ViewGroup, Boolean, UpgradeModelBinding> {
    /**
     * Shared stateless instance. The super descriptor string must match UpgradeModelBinding's
     * inflate signature.
     */
    public static final UpgradeModelInflater INSTANCE = new UpgradeModelInflater();

    public UpgradeModelInflater() {
        super(UpgradeModelBinding.class,
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Linfo/belnolor/horror_movies/databinding/UpgradeModelBinding;");
    }

    @Override
    public final UpgradeModelBinding l(LayoutInflater inflater, ViewGroup container, Boolean attach) {
        // A null attach throws NullPointerException when unboxed.
        boolean attachToParent = attach;
        // The cast holds only while upgrade_model inflates to an UpgradeModelBinding.
        return (UpgradeModelBinding) u0.d_2.l(inflater, info.belnolor.horror_movies.R.layout.upgrade_model, container, attachToParent);
    }
}
