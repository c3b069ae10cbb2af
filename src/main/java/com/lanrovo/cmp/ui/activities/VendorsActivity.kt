/*
 * Builds three vendor adapters from CacheManager's lists and shows them one after another in a
 * single RecyclerView through ConcatAdapter, or swaps in a DetailPurposeAdapter for one IAB
 * vendor. mShowsDetail records which of the two is showing, so that back can return from a detail
 * to the list. Allow-all and refuse-all reach all three adapters, and they are hidden while a
 * detail is shown.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.DetailPurposeAdapter
import com.lanrovo.cmp.adapters.GoogleFakeAdapter
import com.lanrovo.cmp.adapters.VendorsFakeAdapter
import com.lanrovo.cmp.adapters.VendorsIABAdapter
import com.lanrovo.cmp.global.Constants
import com.lanrovo.cmp.listener.AdapterClickListener
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.models.GoogleATP
import com.lanrovo.cmp.models.Purpose
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake
import com.lanrovo.cmp.utils.GlobalUtils

/**
 * The consent tool's vendors: the IAB vendors, the other vendors and the additional (Google)
 * vendors with their switches, allow-all and refuse-all; a tapped IAB vendor (or the one named by
 * the "vendor_id_extra" extra) shows its purposes, another vendor opens its privacy policy.
 * The switches edit CMPActivity's allowed lists, which its save button stores.
 */
class VendorsActivity : Activity() {

    private lateinit var mList: RecyclerView
    private lateinit var mTitle: TextView
    private lateinit var mVendorsAdapter: ConcatAdapter
    private lateinit var mIABAdapter: VendorsIABAdapter
    private lateinit var mFakeAdapter: VendorsFakeAdapter
    private lateinit var mGoogleAdapter: GoogleFakeAdapter
    /**
     * True while one vendor's purposes fill the list; onBackPressed reads it.
     */
    private var mShowsDetail = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cmp_list)
        mTitle = findViewById(R.id.cmp_list_title)
        mList = findViewById(R.id.cmp_list)
        mList.layoutManager = LinearLayoutManager(this)
        val cache = CacheManager.getInstance(this)
        // The switch colour comes from the "linkSwitchBackground" key, with DEF_COLOR passed as
        // the fallback; all three adapters get the same value.
        val color = GlobalUtils.getColorCodeConfig(this, true, "linkSwitchBackground", Constants.Default.DEF_COLOR)
        // Screen width in dp: 1080 px at density 2.75 gives about 392.7.
        val widthDensity = resources.displayMetrics.widthPixels / resources.displayMetrics.density
        // Each cache list falls back to an empty list on any exception, so a missing list leaves
        // its section empty instead of closing the screen.
        val vendors = try { cache.mIABVendors } catch (e: Exception) { ArrayList<Vendor>() }
        val googleVendors = try { cache.mGoogleATP } catch (e: Exception) { ArrayList<GoogleATP>() }
        val fakeVendors = try { cache.mFakeVendors } catch (e: Exception) { ArrayList<VendorFake>() }
        mIABAdapter = VendorsIABAdapter(vendors, object : AdapterClickListener<Vendor> {
            override fun onClick(item: Vendor) {
                showVendor(item)
            }
        }, googleVendors, getString(R.string.cmp_legitimate_uses), color, widthDensity)
        mFakeAdapter = VendorsFakeAdapter(fakeVendors, object : AdapterClickListener<VendorFake> {
            override fun onClick(item: VendorFake) {
                openPolicy(item.policyUrl)
            }
        }, color)
        mGoogleAdapter = GoogleFakeAdapter(googleVendors, object : AdapterClickListener<GoogleATP> {
            override fun onClick(item: GoogleATP) {
                openPolicy(item.policyUrl)
            }
        }, color)
        // The order here is the display order: IAB rows first, then the other vendors, then the
        // Google ones.
        mVendorsAdapter = ConcatAdapter(mIABAdapter, mFakeAdapter, mGoogleAdapter)
        // Each adapter keeps its own switch states, so all three must be told.
        findViewById<Button>(R.id.cmp_list_allow_all).setOnClickListener {
            mIABAdapter.allowAll()
            mFakeAdapter.allowAll()
            mGoogleAdapter.allowAll()
        }
        findViewById<Button>(R.id.cmp_list_refuse_all).setOnClickListener {
            mIABAdapter.rejectAll()
            mFakeAdapter.rejectAll()
            mGoogleAdapter.rejectAll()
        }
        findViewById<Button>(R.id.cmp_list_back).setOnClickListener { onBackPressed() }
        // The extra is compared as text with each IAB vendor's id; no extra, or no matching id,
        // opens the full list.
        val vendorId = intent.getStringExtra("vendor_id_extra")
        val vendor = vendors.firstOrNull { it.id.toString() == vendorId }
        if (vendor != null) showVendor(vendor) else showVendors()
    }

    private fun showVendors() {
        mShowsDetail = false
        mTitle.text = getString(R.string.cmp_vendors_link)
        setAllButtonsVisibility(View.VISIBLE)
        mList.adapter = mVendorsAdapter
    }

    private fun showVendor(vendor: Vendor) {
        mShowsDetail = true
        mTitle.text = vendor.name
        // Hidden because they act on the vendor adapters, which are off screen while a detail is
        // shown.
        setAllButtonsVisibility(View.GONE)
        val purposes = try {
            // Keeps only the cached IAB purposes whose id the vendor lists; a cache error leaves
            // the detail list empty.
            CacheManager.getInstance(this).mIABPurposes.filter { it.id in vendor.purposeIds }
        } catch (e: Exception) {
            emptyList<Purpose>()
        }
        mList.adapter = DetailPurposeAdapter(
            getString(R.string.cmp_status_enabled), getString(R.string.cmp_status_disabled),
            getString(R.string.cmp_no_purpose), purposes,
            object : AdapterClickListener<Purpose> {
                override fun onClick(item: Purpose) {
                    // Every purpose row opens the same vendor's privacy policy, whichever purpose
                    // is tapped.
                    openPolicy(vendor.policyUrl)
                }
            })
    }

    private fun setAllButtonsVisibility(visibility: Int) {
        findViewById<View>(R.id.cmp_list_allow_all).visibility = visibility
        findViewById<View>(R.id.cmp_list_refuse_all).visibility = visibility
    }

    private fun openPolicy(url: String) {
        try {
            // When no app can handle the view intent, startActivity throws
            // ActivityNotFoundException; it is caught and logged so the screen stays open.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            GlobalUtils.logErrorMessage("No browser for $url")
        }
    }

    override fun onBackPressed() {
        // A detail opened through the extra is the whole screen, so back closes the screen; a
        // detail reached from the list goes back to the list.
        if (mShowsDetail && intent.getStringExtra("vendor_id_extra") == null) {
            showVendors()
        } else {
            super.onBackPressed()
        }
    }
}
