package app.handlers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.UpgradeModelBinding;
import kotlin.jvm.functions.Function3;

// Function reference to UpgradeModelBinding.inflate(LayoutInflater, ViewGroup, boolean).
public final class UpgradeBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, UpgradeModelBinding> {
    /**
     * Shared stateless instance. The descriptor string passed to super must match the inflate
     * signature it stands for.
     */
    public static final UpgradeBindingInflater INSTANCE = new UpgradeBindingInflater();

    public UpgradeBindingInflater() {
    }

    @Override
    public final UpgradeModelBinding invoke(LayoutInflater inflater, ViewGroup container, Boolean attach) {
        // Unboxing throws NullPointerException if attach is null.
        boolean attachToParent = attach;
        // The cast relies on upgrade_model inflating to an UpgradeModelBinding.
        return UpgradeModelBinding.inflate(inflater, container, attachToParent);
    }
}
