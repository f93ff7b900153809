/*
 * Wraps UpgradeModelBinding inflation as a Function3 so it can be handed over as a value. It works
 * the same as UpgradeBindingInflater, and its one stateless instance is shared.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.UpgradeModelBinding;
import kotlin.jvm.functions.Function3;

// Function reference to UpgradeModelBinding.inflate(LayoutInflater, ViewGroup, boolean).
public final class UpgradeModelInflater implements Function3<LayoutInflater, ViewGroup, Boolean, UpgradeModelBinding> {
    /**
     * Shared stateless instance.
     */
    public static final UpgradeModelInflater INSTANCE = new UpgradeModelInflater();

    public UpgradeModelInflater() {
    }

    @Override
    public final UpgradeModelBinding invoke(LayoutInflater inflater, ViewGroup container, Boolean attach) {
        // A null attach throws NullPointerException on unboxing. When it is true, the inflated
        // root is attached to container.
        boolean attachToParent = attach;
        return UpgradeModelBinding.inflate(inflater, container, attachToParent);
    }
}
