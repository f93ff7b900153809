/*
 * Lets callers pass the binding inflation around as a Function3 value. The single shared instance
 * holds no state, so any number of callers can reuse it.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.UpgradeModelBinding;
import kotlin.jvm.functions.Function3;

// Function reference to UpgradeModelBinding.inflate(LayoutInflater, ViewGroup, boolean).
public final class UpgradeBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, UpgradeModelBinding> {
    /**
     * Shared stateless instance.
     */
    public static final UpgradeBindingInflater INSTANCE = new UpgradeBindingInflater();

    public UpgradeBindingInflater() {
    }

    @Override
    public final UpgradeModelBinding invoke(LayoutInflater inflater, ViewGroup container, Boolean attach) {
        // Unboxing the Boolean means a null attach throws NullPointerException. When attach is
        // true, the inflated root is added to container.
        boolean attachToParent = attach;
        return UpgradeModelBinding.inflate(inflater, container, attachToParent);
    }
}
