/*
 * Guards the category visibility switches with a parent password held in preferences. An empty
 * saved password means first use: e-mail and password are both required and stored; later only the
 * password is asked for and compared with the stored one. Either success hides the form and lists
 * every category with a switch bound to its visibility key.
 */
package com.belneren.smartptv.parent

import android.os.Bundle
import android.view.View
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.R
import com.belneren.smartptv.database.Category
import com.belneren.smartptv.databinding.ActivityParentAuthenticateBinding
import com.belneren.smartptv.databinding.ItemCategorySwitchBinding
import com.belneren.smartptv.home.adapters.GenericAdapter

/**
 * Parental control: the first use saves the parent e-mail and password, later uses ask for the
 * password; once in, each category of the playlist is shown or hidden by its switch.
 */
class ParentAuthenticateActivity : BaseActivity() {
    private lateinit var binding: ActivityParentAuthenticateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParentAuthenticateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val firstUse = prefsX.parentPass.isEmpty()
        if (!firstUse) binding.etEmail.visibility = View.GONE
        binding.btnLogin.setOnClickListener {
            val email = binding.etEmail.text.toString().trim()
            val pass = binding.etPassword.text.toString()
            // Branches are tried in order and the first match wins: missing e-mail (first use
            // only), missing password, then save, then compare.
            when {
                firstUse && email.isEmpty() -> binding.etEmail.error = getString(R.string.required)
                pass.isEmpty() -> binding.etPassword.error = getString(R.string.required)
                firstUse -> {
                    prefsX.parentEmail = email
                    prefsX.parentPass = pass
                    showCategories()
                }
                pass != prefsX.parentPass -> binding.etPassword.error = getString(R.string.wrong_password)
                else -> showCategories()
            }
        }
    }

    private fun showCategories() {
        binding.etEmail.visibility = View.GONE
        binding.etPassword.visibility = View.GONE
        binding.btnLogin.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        val adapter = GenericAdapter(Category::class.java, ItemCategorySwitchBinding::inflate)
        adapter.setBindItemFunction { item, category, _ ->
            val key = category.visibilityKey(playlist)
            // Any type other than movies or series is labelled live TV.
            val kind = when (category.type) {
                CONSTANTS.CATEGORIES_MOVIES -> R.string.movies
                CONSTANTS.CATEGORIES_SERIES -> R.string.series
                else -> R.string.live_tv
            }
            // Cleared first: a recycled row still holds the previous category's listener, and
            // setting isChecked would write that state to the other category's key.
            item.root.setOnCheckedChangeListener(null)
            item.root.text = "${getString(kind)}: ${category.category_name}"
            item.root.isChecked = prefsX.showCategory(key)
            item.root.setOnCheckedChangeListener { _, checked -> prefsX.showCategory(checked, key) }
        }
        // All categories are listed, hidden ones included, so a switched-off category can be
        // turned back on.
        adapter.submitList(dao.allCategories())
        binding.recyclerView.adapter = adapter
    }
}
