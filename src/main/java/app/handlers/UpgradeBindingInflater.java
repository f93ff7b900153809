package app.handlers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.UpgradeModelBinding;

// Function reference to UpgradeModelBinding.inflate(LayoutInflater, ViewGroup, boolean).
public final class UpgradeBindingInflater extends uc.h_2 implements tc.q_2<LayoutInflater, ViewGroup, Boolean, UpgradeModelBinding> {
    /**
     * Shared stateless instance. The descriptor string passed to super must match the inflate
     * signature it stands for.
     */
    public static final UpgradeBindingInflater INSTANCE = new UpgradeBindingInflater();

    public UpgradeBindingInflater() {
        super(UpgradeModelBinding.class,
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Linfo/belnolor/horror_movies/databinding/UpgradeModelBinding;");
    }

    @Override
    public final UpgradeModelBinding l(LayoutInflater inflater, ViewGroup container, Boolean attach) {
        // Unboxing throws NullPointerException if attach is null.
        boolean attachToParent = attach;
        // The cast relies on upgrade_model inflating to an UpgradeModelBinding.
        return (UpgradeModelBinding) u0.d_2.l(inflater, info.belnolor.horror_movies.R.layout.upgrade_model, container, attachToParent);
    }
}
