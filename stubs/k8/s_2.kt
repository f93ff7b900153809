// Stands in for outside code: the in-app billing library's connector (Google Play Billing wrapper).
// No store is reachable here, so it answers unpaid: nothing is owned, purchases and subscriptions
// started from the app never succeed and restore finds nothing. Only a test's own deliver* call
// hands a purchase to the listeners.
package k8

import android.app.Activity
import android.content.Context
import android.util.Log

class s_2(context: Context, skus: List<String>) {
    private val purchaseListeners = ArrayList<t_2>()
    private val subscriptionListeners = ArrayList<u_2>()

    init {
        Log.d(TAG, "billing connector for $skus in ${context.packageName}")
    }

    /** Registers [listener] as a purchase listener (t_2) and/or a subscription listener (u_2). */
    fun a(listener: Any) {
        if (listener is t_2) purchaseListeners.add(listener)
        if (listener is u_2) subscriptionListeners.add(listener)
        if (this !in live) live.add(this)
    }

    fun d(listener: t_2) {
        purchaseListeners.remove(listener)
        dropIfIdle()
    }

    fun e(listener: u_2) {
        subscriptionListeners.remove(listener)
        dropIfIdle()
    }

    private fun dropIfIdle() {
        if (purchaseListeners.isEmpty() && subscriptionListeners.isEmpty()) live.remove(this)
    }

    fun purchase(activity: Activity, sku: String) {
        Log.d(TAG, "purchase of $sku from ${activity.localClassName} ended unpaid")
    }

    fun subscribe(activity: Activity, sku: String) {
        Log.d(TAG, "subscription to $sku from ${activity.localClassName} ended unpaid")
    }

    /** Returns the number of restored purchases: none are owned, so 0. */
    fun restore(): Int = 0

    companion object {
        private const val TAG = "s_2"
        private val live = ArrayList<s_2>()

        private fun purchaseListeners() = live.flatMap { it.purchaseListeners }
        private fun subscriptionListeners() = live.flatMap { it.subscriptionListeners }

        @JvmStatic
        fun deliverPurchase(purchase: l_2) = purchaseListeners().forEach { it.m(purchase) }

        @JvmStatic
        fun deliverRestored(purchase: l_2) = purchaseListeners().forEach { it.l(purchase) }

        @JvmStatic
        fun deliverProductDetails(map: Map<String, List<k_2>>) = purchaseListeners().forEach { it.p(map) }

        @JvmStatic
        fun deliverSubscription(purchase: l_2) = subscriptionListeners().forEach { it.q(purchase) }

        @JvmStatic
        fun deliverSubscriptionRestored(purchase: l_2) = subscriptionListeners().forEach { it.k(purchase) }
    }
}
