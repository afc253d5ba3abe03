/*
 * Billing callbacks with empty defaults, so a listener overrides only the events it needs.
 */
package com.belneren.smartptv.inAppBilling

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

open class MyInappBillingListener {
    open fun onConnectionReady() {}
    open fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {}
    open fun onProductDetails(list: List<ProductDetails>) {}
}
