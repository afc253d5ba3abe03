/*
 * Wraps one Play Billing client per process to connect, query purchases and product details,
 * acknowledge purchases and launch the purchase flow. It posts the results of setup, purchase
 * updates and queries to myInappBillingListener on the main looper. getInstance builds the single
 * instance lazily. startConnection has to succeed, which the listener learns from
 * onConnectionReady, before the query and buy calls can reach the service. Flow results, a failed
 * setup and purchase queries all arrive through onPurchasesUpdated, so the listener tells them
 * apart only by the result and list it gets.
 */
package com.skymediaplayer.inAppBilling

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.belneren.smartptv.inAppBilling.MyInappBillingListener

/** Google Play billing for the subscription and lifetime packs; results go to myInappBillingListener on the main thread. */
class MyBillingUtility private constructor(context: Context) {
    /**
     * Read each time a result is posted, so a listener set or replaced later still gets answers
     * queued after the change. While it is null, those answers are dropped.
     */
    var myInappBillingListener: MyInappBillingListener? = null
    /**
     * Every listener call goes through this handler, so the listener always runs on the main
     * thread, whatever thread the billing library answers on.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * Built from the application context, so the shared instance holds no activity. Purchases
     * finished in the flow reach onPurchasesUpdated, the same callback as query results. Pending
     * one-time purchases are enabled, so a purchase can be reported before it is completed.
     */
    private val client: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener { result, purchases -> main.post { myInappBillingListener?.onPurchasesUpdated(result, purchases) } }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    fun startConnection() {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // A failed setup is reported as onPurchasesUpdated with a null list, not through a
                // separate callback.
                if (result.responseCode == BillingClient.BillingResponseCode.OK)
                    main.post { myInappBillingListener?.onConnectionReady() }
                else main.post { myInappBillingListener?.onPurchasesUpdated(result, null) }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    fun queryPurchasesSubsAsync() = queryPurchases(BillingClient.ProductType.SUBS)

    fun queryPurchasesInAppsAsync() = queryPurchases(BillingClient.ProductType.INAPP)

    /**
     * Shared by both public query methods. The result and list are forwarded unchanged, so an
     * empty list means nothing of that type is owned.
     */
    private fun queryPurchases(type: String) {
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, list ->
            main.post { myInappBillingListener?.onPurchasesUpdated(result, list) }
        }
    }

    /**
     * Acknowledges by purchase token only. The outcome is not passed on to the listener.
     */
    fun acknowledgePurchase(purchase: com.android.billingclient.api.Purchase) {
        client.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) {}
    }

    /**
     * Builds one product entry per id, all of one type. For example, ids [a, b] with SUBS become
     * two SUBS entries in one query. Only the list reaches onProductDetails; the result code is
     * not passed on.
     */
    fun queryProductDetails(type: String, ids: List<String>) {
        val products = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { _, list ->
            main.post { myInappBillingListener?.onProductDetails(list) }
        }
    }

    fun buy(activity: Activity, details: ProductDetails) {
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // Only the first subscription offer is used. For a one-time product
        // subscriptionOfferDetails is null, so no offer token is set.
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build())
    }

    companion object {
        @Volatile
        private var instance: MyBillingUtility? = null
        /**
         * The volatile read skips the lock once an instance exists. The second check inside
         * synchronized stops two threads from each building a client. Only the first caller's
         * context is ever used.
         */
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            instance ?: MyBillingUtility(context).also { instance = it }
        }
    }
}
