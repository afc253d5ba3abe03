/*
 * Sells premium through Google Play Billing. It connects, asks for the subscription and lifetime
 * product details, and lists them with prices. A tap starts a purchase, and the result arrives in
 * onPurchasesUpdated. The listener must be set before startConnection, because every later step
 * runs from its callbacks.
 */
package com.belneren.smartptv.inAppBilling

import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.R
import com.belneren.smartptv.databinding.ActivityPacksBinding
import com.belneren.smartptv.databinding.ItemCategoryBinding
import com.belneren.smartptv.home.adapters.GenericAdapter
import com.belneren.smartptv.successToast
import com.skymediaplayer.inAppBilling.MyBillingUtility

/** The subscription and lifetime packs of Google Play; a click buys one. */
class PacksActivity : BaseActivity() {
    lateinit var binding: ActivityPacksBinding
    /**
     * Collects products from both queries, since each one reports separately to onProductDetails.
     */
    private val packs = ArrayList<ProductDetails>()
    private val adapter = GenericAdapter(ProductDetails::class.java, ItemCategoryBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPacksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { finish() }
        val helper = MyBillingUtility.getInstance(this)
        adapter.setBindItemFunction { item, details, _ ->
            item.tvName.text = details.name
            // A lifetime product has a one-time offer price. A subscription has none, so the price
            // comes from the first pricing phase of its first offer; with neither, the count is
            // blank.
            item.tvCount.text = details.oneTimePurchaseOfferDetails?.formattedPrice
                ?: details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
            item.root.setOnClickListener { helper.buy(this, details) }
        }
        binding.rv.adapter = adapter
        helper.myInappBillingListener = object : MyInappBillingListener() {
            override fun onConnectionReady() {
                // Both queries start only after the connection is ready, because a query on an
                // unconnected client cannot succeed.
                helper.queryProductDetails(BillingClient.ProductType.SUBS, SUBSCRIPTIONS)
                helper.queryProductDetails(BillingClient.ProductType.INAPP, listOf(LIFETIME))
            }

            override fun onProductDetails(list: List<ProductDetails>) {
                // Results add up over the two callbacks, so the heading can read no_packs after an
                // empty first reply and get_premium after the second.
                packs.addAll(list)
                adapter.submitList(packs)
                binding.tvHeading.text = getString(if (packs.isEmpty()) R.string.no_packs else R.string.get_premium)
            }

            override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
                // Pending and other non-purchased states are dropped. A null list, as on cancel or
                // error, becomes empty and shows not_paid with the billing debug message.
                val bought = purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                if (bought.isEmpty()) {
                    binding.tvHeading.text = getString(R.string.not_paid, billingResult.debugMessage)
                    return
                }
                // Play refunds purchases that are not acknowledged in time, so each new one is
                // acknowledged here.
                bought.filter { !it.isAcknowledged }.forEach { helper.acknowledgePurchase(it) }
                // A lifetime purchase in the batch sets only the lifetime flag; any other purchase
                // sets the subscription flag.
                if (bought.any { LIFETIME in it.products }) prefsX.isLifetimePremiumUser = true
                else prefsX.isPremiumUser = true
                successToast(this@PacksActivity, getString(R.string.premium_active))
                finish()
            }
        }
        helper.startConnection()
    }

    companion object {
        /**
         * These ids must match the product ids configured in Play, or the queries return nothing
         * for them.
         */
        val SUBSCRIPTIONS = listOf("premium_monthly", "premium_yearly")
        const val LIFETIME = "premium_lifetime"
    }
}
