/*
 * Shows the consent dialog and fills the process-wide allowed-item lists it works on. onCreate
 * inflates the layout, then runs setupData, setupResources and setupListener in that order. Any
 * exception along the way resets ConsentManager's shown flag and closes the screen. setupData
 * picks one of three modes from CacheManager's stored state: every cached item allowed, nothing
 * allowed, or the selection decoded from the saved TC string and related preferences.
 * setupResources pushes texts, colors, sizes and stacks into CMPLayout before notifyChanges, and
 * setupListener maps its buttons to ConsentManager calls or to detail screens.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout
import androidx.preference.PreferenceManager
import com.lanrovo.cmp.R
import com.lanrovo.cmp.global.Constants
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.manager.ConsentManager
import com.lanrovo.cmp.manager.TCFManager
import com.lanrovo.cmp.models.GoogleATP
import com.lanrovo.cmp.models.Purpose
import com.lanrovo.cmp.models.PurposeExternal
import com.lanrovo.cmp.models.SpecialFeature
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake
import com.lanrovo.cmp.ui.views.CMPLayout
import com.lanrovo.cmp.utils.GlobalUtils
import com.lanrovo.cmp.utils.SimpleUtils
import com.lanrovo.cmp.utils.tcf.TCString
import java.util.StringTokenizer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Main Activity of consent SDK Interface & Interaction
 */
class CMPActivity : Activity() {

	/**
	 * Bound in setupResources. Every later step that touches the layout needs that call to have
	 * run first, or the access throws.
	 */
	private lateinit var mLayout : CMPLayout

	/**
	 * These lists live in the companion, so they outlast this activity instance and are shared
	 * process-wide. Each opening first clears them and then reassigns them. In the edit path the
	 * LG lists are filled from legitimate-interest data, while the LGValue lists always hold every
	 * eligible candidate.
	 */
	companion object {
		var mAllowedPurposesIAB : ArrayList<Purpose>? = null
		var mAllowedSpecialFeature: ArrayList<SpecialFeature>? = null
		var mAllowedPurposeLG : ArrayList<Purpose>? = null
		var mAllowedPurposeLGValue : ArrayList<Purpose>? = null
		var mAllowedVendors : ArrayList<Vendor>? = null
		var mAllowedPurposeExternal: ArrayList<PurposeExternal>? = null
		var mAllowedPurposeMNG: ArrayList<PurposeExternal>? = null
		var mAllowedFakeVendors: ArrayList<VendorFake>? = null
		var mAllowedGoogleATP : ArrayList<GoogleATP>? = null
		var mAllowedVendorsLG : ArrayList<Vendor>? = null
		var mAllowedVendorsLGValue : ArrayList<Vendor>? = null
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// One try covers the whole setup, so a throw from JSON parsing, a null assertion or an
		// index lookup ends up here instead of crashing.
		try {
			GlobalUtils.printLog("CMP Activity is Open")
			setContentView(R.layout.activity_cmp)
			this.setupData()
			this.setupResources()
			this.setupListener()
		} catch (e: Exception) {
			GlobalUtils.printLog("onCreate => Catch :"+e.toString())
			// Reset before finish so ConsentManager doesn't treat the dialog as still visible.
			ConsentManager.sharedInstance.isConsentToolShown = false
			finish()
		}
	}

	/**
	 * Setup Data
 	 */
	private fun setupData() {
		// Clearing must come before filling; the mode methods then put fresh list objects in
		// place.
		this.clearList()
		this.fillList()
		GlobalUtils.printLog("Setup Data Done!")
	}

	/**
	 * Clear Every List Before Filling them
	 */
	private fun clearList() {
		mAllowedPurposesIAB?.clear()
		mAllowedGoogleATP?.clear()
		mAllowedSpecialFeature?.clear()
		mAllowedVendors?.clear()
		mAllowedFakeVendors?.clear()
		mAllowedPurposeExternal?.clear()
		mAllowedPurposeMNG?.clear()
		mAllowedPurposeLG?.clear()
		mAllowedVendorsLG?.clear()
		mAllowedVendorsLGValue?.clear()
		mAllowedPurposeLGValue?.clear()
	}

	/**
	 * Initialise Lists Depend on Stack State
	 */
	private fun fillList() {
		// State 2 selects the edit path and 3 the accept path. Any other value, or a null
		// CacheManager, falls through to refusing everything.
		if(CacheManager.getInstance(this)?.getStateCmp() == 2) {
			GlobalUtils.printLog("CMP in Mode Edit")
			this.editCMP()
		} else if (CacheManager.getInstance(this)?.getStateCmp() == 3) {
			GlobalUtils.printLog("CMP in Mode Accepte All")
			this.accepteCMP()
		} else {
			GlobalUtils.printLog("CMP in Mode Refuse All")
			this.refuseCMP()
		}
		// Computed in every mode from the full cache, so these two lists never depend on the
		// chosen mode.
		mAllowedPurposeLGValue = SimpleUtils.getListPurposeLG(
			CacheManager.getInstance(this)?.mIABPurposes,
			CacheManager.getInstance(this)?.mIABVendors
		)
		mAllowedVendorsLGValue = SimpleUtils.getListVendorsLG(
			CacheManager.getInstance(this)?.mIABVendors
		)
	}

	/**
	 * Allow All Purposes/Vendors
	 */
	private fun accepteCMP() {
		// Accept mode takes the cached catalogs as they are, so the allowed sets equal everything
		// loaded.
		mAllowedPurposesIAB = CacheManager.getInstance(this)?.mIABPurposes
		mAllowedVendors = CacheManager.getInstance(this)?.mIABVendors
		mAllowedSpecialFeature = CacheManager.getInstance(this)?.mSpecialFeatures
		mAllowedPurposeLG = SimpleUtils.getListPurposeLG(
			CacheManager.getInstance(this)?.mIABPurposes,
			CacheManager.getInstance(this)?.mIABVendors
		)
		mAllowedVendorsLG = SimpleUtils.getListVendorsLG(
			CacheManager.getInstance(this)?.mIABVendors
		)
		mAllowedGoogleATP = CacheManager.getInstance(this)?.mGoogleATP
		mAllowedFakeVendors = CacheManager.getInstance(this)?.mFakeVendors
		// Both lists come from the external purposes; when the cache is missing, an empty list is
		// passed instead of null.
		mAllowedPurposeMNG = SimpleUtils.getListMNGPurposes(
			CacheManager.getInstance(this)?.mExternalPurposes ?: ArrayList()
		)
		mAllowedPurposeExternal = SimpleUtils.getListMFPurposes(
			CacheManager.getInstance(this)?.mExternalPurposes ?: ArrayList()
		)
	}

	/**
	 * Refuse All Purposes/Vendors
	 */
	private fun refuseCMP() {
		// These are fresh empty lists, not null, so readers see zero allowed items. The two
		// LGValue lists are left to fillList.
		mAllowedPurposesIAB = ArrayList()
		mAllowedVendors = ArrayList()
		mAllowedSpecialFeature = ArrayList()
		mAllowedFakeVendors = ArrayList()
		mAllowedGoogleATP = ArrayList()
		mAllowedPurposeLG = ArrayList()
		mAllowedVendorsLG = ArrayList()
		mAllowedPurposeMNG = ArrayList()
		mAllowedPurposeExternal = ArrayList()
	}

	/**
	 * Edit All Purposes/Vendors
	 */
	private fun editCMP() {
		// Reads the standard TCF preference key. With no stored string nothing runs, and the lists
		// keep whatever clearList left, which is null on a first opening.
		val tcf = PreferenceManager.getDefaultSharedPreferences(this).getString("IABTCF_TCString" ,null)
		tcf?.let {
			// A null decode result only logs. Each init method rebuilds its own list from the
			// decoded string or from preferences; initPublisherRestrictions needs the non-null
			// value.
			TCFManager.TCFDecoded(it)?.let { it ->
				initPurposesIAB(it)
				initPurposesIABLT(it)
				initSpecialFeature(it)
				initVendorConsent(it)
				initVendorConsentLT(it)
				initFakeVendors()
				initGoogleATP()
				initPublisherRestrictions(it)
			} ?: let {
				GlobalUtils.printLog("EditCMP => TCF String Null")
			}
		}
	}

	/**
	 * Initialise IABPurpose List Depend on Last Value in TCString
	 * @param mTCString decoded Tcf Consent String
	 */
	private fun initPurposesIAB(mTCString : TCString?) {
		mAllowedPurposesIAB = ArrayList()
		// toSet drops repeated ids. Each id is looked up in the cached purposes, and
		// containsPurposes returns -1 when the id is absent. Example: ids {1, 3, 9} with cached
		// purposes for 1 and 3 only add those two entries and skip 9.
		val localIdSetPurpose = mTCString?.purposesConsent?.toSet()
		localIdSetPurpose?.let {
			for(threadId in it) {
				CacheManager.getInstance(this)?.let { cache ->
					cache.mIABPurposes?.let { purposes ->
						if(SimpleUtils.containsPurposes(purposes, threadId.toString()) != -1) {
							mAllowedPurposesIAB?.add(purposes[SimpleUtils.containsPurposes(purposes, threadId.toString())])
						}
					}
				}
			}
		} ?: let {
			GlobalUtils.printLog("initPurposesIAB => purposesConsent Null")
		}
	}

	/**
	 * Initialise IABPurpose LI Transparency List Depend on Last Value in TCString
	 * @param mTCString decoded Tcf Consent String
	 */
	private fun initPurposesIABLT(mTCString: TCString?) {
		mAllowedPurposeLG = ArrayList()
		val localIdSetPurposeLTrans = mTCString?.purposesLITransparency?.toSet()
		localIdSetPurposeLTrans?.let {
			for (threadId in it) {
				// The LG candidate list is rebuilt on every iteration. Ids are matched against it
				// rather than against the full purpose catalog, so an id set in the string but
				// missing from that list is dropped.
				SimpleUtils.getListPurposeLG(
					CacheManager.getInstance(this)?.mIABPurposes,
					CacheManager.getInstance(this)?.mIABVendors
				)?.let { purposes ->
					if(SimpleUtils.containsPurposes(purposes, threadId.toString()) != -1) {
						mAllowedPurposeLG?.add(purposes[SimpleUtils.containsPurposes(purposes, threadId.toString())])
					}
				}
			}
		} ?: let {
			GlobalUtils.printLog("initPurposesIABLT => purposesLITransparency Null")
		}
	}

	/**
	 * Initialise IABSpecialFeature List Depend on Last Value in TCString
	 * @param mTCString decoded Tcf Consent String
	 */
	private fun initSpecialFeature(mTCString: TCString?) {
		mAllowedSpecialFeature = ArrayList()
		// Same lookup pattern as initPurposesIAB, applied to the special-feature opt-ins through
		// containsFeatures.
		val localIdSetSpecial = mTCString?.specialFeatureOptIns?.toSet()
		localIdSetSpecial?.let {
			for (threadId in it) {
				CacheManager.getInstance(this)?.let { cache ->
					cache.mSpecialFeatures?.let { features ->
						if(SimpleUtils.containsFeatures(features, threadId.toString()) != -1) {
							mAllowedSpecialFeature?.add(features[SimpleUtils.containsFeatures(features, threadId.toString())])
						}
					}
				}
			}
		} ?: let {
			GlobalUtils.printLog("initSpecialFeature => specialFeature Null")
		}
	}

	/**
	 * Initialise IABVendors List Depend on Last Value in TCString
	 * @param mTCString decoded Tcf Consent String
	 */
	private fun initVendorConsent(mTCString: TCString?) {
		mAllowedVendors = ArrayList()
		// Vendor consent ids from the string map to cached vendors through containsVendor. Unknown
		// ids are skipped, so the result holds only vendors the cache knows.
		val localIdSetVendor = mTCString?.vendorConsent?.toSet()
		localIdSetVendor?.let {
			for (threadId in it) {
				CacheManager.getInstance(this)?.let { cache ->
					cache.mIABVendors?.let { vendors ->
						if(SimpleUtils.containsVendor(vendors, threadId.toString()) != -1) {
							mAllowedVendors?.add(vendors[SimpleUtils.containsVendor(vendors, threadId.toString())])
						}
					}
				}
			}
		} ?: let {
			GlobalUtils.printLog("initSpecialFeature => vendorConsent Null")
		}
	}

	/**
	 * Initialise IABVendors LI Transparency List Depend on Last Value in TCString
	 * @param mTCString decoded Tcf Consent String
	 */
	private fun initVendorConsentLT(mTCString: TCString?) {
		mAllowedVendorsLG = ArrayList()
		val localIdSetVendorTrans = mTCString?.vendorLegitimateInterest?.toSet()
		localIdSetVendorTrans?.let {
			for (threadId in it) {
				// Matches legitimate-interest vendor ids against the LG vendor subset, recomputed
				// for each id, not against the full vendor list.
				SimpleUtils.getListVendorsLG(
					CacheManager.getInstance(this)?.mIABVendors
				)?.let { vendors ->
					if(SimpleUtils.containsVendor(vendors, threadId.toString()) != -1) {
						mAllowedVendorsLG?.add(vendors[SimpleUtils.containsVendor(vendors, threadId.toString())])
					}
				}
			}
		} ?: let {
			GlobalUtils.printLog("initVendorConsentLT => vendorLegitimate Null")
		}
	}

	/**
	 * Initialise Faked Vendors List Depend on Stored External Vendors
	 */
	private fun initFakeVendors() {
		// Stored JSON array of external vendors. Each element is cast to JSONObject and wrapped in
		// VendorFake. Malformed JSON or a non-object element throws, and onCreate's catch turns
		// that into closing the screen.
		val mEVS = PreferenceManager.getDefaultSharedPreferences(this)
			.getString("IABTCF_Madvertise_ExternalVendors" ,null)
		mAllowedFakeVendors = ArrayList()
		mEVS?.let { eve ->
			if(eve.isNotEmpty()) {
				val extV = JSONArray(eve)
				for (j in 0 until extV.length()) {
					val currentData = extV.get(j)
					currentData?.let {
						mAllowedFakeVendors?.add(VendorFake(it as JSONObject))
					}
				}
			} else {
				GlobalUtils.printLog("initFakeVendors => externalVendors Null")
			}
		} ?: let {
			GlobalUtils.printLog("initFakeVendors => externalVendors Null")
		}
	}

	/**
	 * Initialise Google Vendors List Depend on Stored Additional Consent String
	 */
	private fun initGoogleATP() {
		// Rebuilt empty first, so an absent or empty preference leaves no GoogleATP entries
		// allowed.
		mAllowedGoogleATP = ArrayList()
		PreferenceManager.getDefaultSharedPreferences(this)
			.getString("IABTCF_AddtlConsent" ,null)?.let { atcs ->
				if(atcs.isNotEmpty()) {
					// Drops the first two characters, then splits the rest on dots into numeric
					// ids. Example: "1~7.12" leaves "7.12", which gives 7 and 12; each is added
					// once for every cached GoogleATP entry with that id. A non-numeric token
					// makes toInt throw.
					val mATCString = atcs.substring(2)
					val tokenizer = StringTokenizer(mATCString, ".")
					val mGoogleATP = CacheManager.getInstance(this)?.mGoogleATP
					while(tokenizer.hasMoreTokens()){
						val aGoogleId = tokenizer.nextToken()
						for (i in 0 until (mGoogleATP?.size ?: 0)) {
							if (mGoogleATP?.get(i)?.id == aGoogleId.toInt()) {
								mAllowedGoogleATP?.add(mGoogleATP?.get(i)!!)
							}
						}
					}
				} else {
					GlobalUtils.printLog("initGoogleATP => addtlConsent Null")
				}
			} ?: let {
				GlobalUtils.printLog("initGoogleATP => addtlConsent Null")
			}
	}

	/**
	 * Initialise MNG/External Purposes Lists Depend on Publisher Restrictions in TCString
	 * @param mTCString decoded Tcf Consent String
	 */
	private fun initPublisherRestrictions(mTCString: TCString) {
		mAllowedPurposeMNG = ArrayList()
		mAllowedPurposeExternal = ArrayList()
		val mListMngPurpose = SimpleUtils.getListMNGPurposes(
			CacheManager.getInstance(this)?.mExternalPurposes ?: ArrayList()
		)
		val mListMfPurpose = SimpleUtils.getListMFPurposes(
			CacheManager.getInstance(this)?.mExternalPurposes ?: ArrayList()
		)
		// Only each restriction's purpose id is read. Ids 1 and 2 pick the first and second MNG
		// purposes, ids 3 to 5 pick the first three MF purposes, and other ids are ignored. When
		// those ids occur, the lists must hold at least two and three entries, or indexing throws.
		// Repeated restrictions for one id add that purpose again.
		mTCString.publisherRestrictions?.let { pub ->
			for (i in pub) {
				if (i.purposeId == 1) {
					mAllowedPurposeMNG?.add(mListMngPurpose[0])
				}
				if (i.purposeId == 2) {
					mAllowedPurposeMNG?.add(mListMngPurpose[1])
				}
				if (i.purposeId == 3) {
					mAllowedPurposeExternal?.add(mListMfPurpose[0])
				}
				if (i.purposeId == 4) {
					mAllowedPurposeExternal?.add(mListMfPurpose[1])
				}
				if (i.purposeId == 5) {
					mAllowedPurposeExternal?.add(mListMfPurpose[2])
				}
			}
		} ?: let {
			GlobalUtils.printLog("initPublisherRestrictions => Publisher Restrictions Null")
		}
	}

	/**
	 * set Up Consent Tool Resources
	 */
	private fun setupResources() {
		mLayout = findViewById(R.id.dialog_consent_layout)
		// The screen width in pixels divided by the density gives a width in dp. For example, 1080
		// px at density 2.75 passes about 392.7.
		val dMetric = DisplayMetrics()
		windowManager.defaultDisplay.getMetrics(dMetric)
		val width: Int = dMetric.widthPixels
		val scale: Float = resources.displayMetrics.density
		this.setupResourcesData(width, scale)
		this.setupResourcesButton(width, scale)
		this.setupResourcesTitleAndContent(width, scale)
		this.setupResourcesManager()
		// Called last so the layout refreshes once, after all data, texts and colors are set.
		mLayout.notifyChanges()
		GlobalUtils.printLog("Setup Resources Done!")
	}

	/**
	 * set Up Data InTo Layout (Array List)
	 * @param cmpWith cmp Width
	 * @param scale screen scale
	 */
	private fun setupResourcesData(cmpWith: Int, scale: Float) {
		// A failure here is logged and swallowed, so the dialog still opens without the purposes
		// data.
		try {
			mLayout.setDataPurposes(
				GlobalUtils.getColorCodeConfig(
					this, true,
					"textColor", Constants.Default.DEF_COLOR_TXT
				),
				GlobalUtils.getColorCodeConfig(
					this, true,
					"linkSwitchBackground", Constants.Default.DEF_COLOR
				),
				cmpWith / scale
			)
		} catch (e: Exception) {
			GlobalUtils.printLog("setupResourcesData => "+e.toString())
		}
	}

	/**
	 * set Up Buttons resources
	 * @param cmpWith cmp Width
	 * @param scale screen scale
	 */
	private fun setupResourcesButton(cmpWith: Int, scale: Float) {
		// Each title is applied only when the cache holds one; otherwise the layout keeps its
		// default text.
		CacheManager.getInstance(this)?.acceptButtonTitle?.let { acceptTitle ->
			mLayout.setAcceptText(acceptTitle)
		}
		CacheManager.getInstance(this)?.refuseButtonTitle?.let { refuseTitle ->
			mLayout.setRefuseText(refuseTitle)
		}
		CacheManager.getInstance(this)?.settingsButtonTitle?.let { editTitle ->
			mLayout.setSaveAndExitText(editTitle)
		}
		CacheManager.getInstance(this)?.let { mLayout.fixButtons(it) }
		mLayout.setOtherText(
			GlobalUtils.getConfigIfAvailable(this,"ConsentManagementVendorsButtonTitle"),
			GlobalUtils.getConfigIfAvailable(this,"ConsentManagementStoredData"),
			GlobalUtils.getConfigIfAvailable(this,"ConsentManagementFeaturesButtonTitle"),
			GlobalUtils.getConfigIfAvailable(this,"ConsentManagementSPPurposesButtonTitle"),
			cmpWith / scale
		)
		mLayout.setCloseButtonSrcResize(
			GlobalUtils.getConfigIfAvailable(this, "CloseSrcImage") ,
			GlobalUtils.getConfigIfAvailable(this, "CloseResizeWidth"),
			GlobalUtils.getConfigIfAvailable(this, "CloseResizeHeight") )
		mLayout.setCloseButtonPadding(
			GlobalUtils.getConfigIfAvailable(this, "ClosePaddingTop"),
			GlobalUtils.getConfigIfAvailable(this, "ClosePaddingBottom"),
			GlobalUtils.getConfigIfAvailable(this, "ClosePaddingEnd"),
			GlobalUtils.getConfigIfAvailable(this, "ClosePaddingStart")
		)
		mLayout.setCloseButtonListener(this)
		// Only the value 1 shows the close button. With no cached value, the layout's default
		// visibility stays.
		CacheManager.getInstance(this)?.closeButton?.let { sh ->
			mLayout.setCloseButtonVisibility(sh == 1)
		}
		mLayout.setSecondaryTextColor(
			GlobalUtils.getColorCodeConfig(
				this, true,
				"buttonsTextColor", Constants.Default.DEF_COLOR_TXT_BTN
			)
		)
		mLayout.setPrimaryTextColor(
			GlobalUtils.getColorCodeConfig(
				this, true, "textColor",
				Constants.Default.DEF_COLOR_TXT
			)
		)
		mLayout.setSecondaryBackgroundColor(
			GlobalUtils.getColorCodeConfig(
				this, true,
				"linkSwitchBackground", Constants.Default.DEF_COLOR
			)
		)
		mLayout.setButtonsBackgroundColor(
			GlobalUtils.getColorCodeConfig(
				this, true,
				"buttonsBackgroundColor", Constants.Default.DEF_COLOR
			)
		)
		mLayout.setPrimaryBackgroundColor(
			GlobalUtils.getColorCodeConfig(
				this, true,
				"containersBackground", Constants.Default.DEF_COLOR_TXT_BTN
			)
		)
	}

	/**
	 * set Up Title and Content resources
	 * @param cmpWith cmp Width
	 * @param scale screen scale
	 */
	private fun setupResourcesTitleAndContent(cmpWith: Int, scale: Float) {
		mLayout.setTitle(CacheManager.getInstance(this)?.consentToolTitle, cmpWith / scale)
		mLayout.setContent(CacheManager.getInstance(this)?.consentToolText)
		// The !! throws when the stacks are missing, and onCreate's catch then closes the screen.
		mLayout.setData(CacheManager.getInstance(this)?.mAllStacks!!)
	}

	/**
	 * set Up Consent Tool Manager Resources
	 */
	private fun setupResourcesManager() {
		try {
			val width = CacheManager.getInstance(this)?.consentToolWidth
			val height = CacheManager.getInstance(this)?.consentToolHeight
			// Cached width and height override the layout params when present, and the margins are
			// zeroed. Any failure, such as params that aren't RelativeLayout params or are null,
			// is ignored and the XML size stays.
			val params = mLayout.layoutParams as RelativeLayout.LayoutParams?
			height?.let { params!!.height = it }
			width?.let { params!!.width = it }
			params!!.setMargins(0, 0, 0, 0)
		} catch (ignored: Exception) { }
		try {
			CacheManager.getInstance(this)?.configBgResourceId?.let { id ->
				mLayout.setBackgroundResource(id)
			}
		} catch (ignored: Exception) { }
	}

	/**
	 * set Up Consent Tool Listener and Intent (To VendorList,Features,...)
	 */
	private fun setupListener() {
		// Save, accept and refuse each hand the decision to ConsentManager and then close. The
		// list and privacy callbacks keep this screen open.
		mLayout.setClickListener(object : CMPLayout.OnConsentToolClickListener {
			override fun onSaveAndExitClicked() {
				ConsentManager.sharedInstance.saveEdit()
				finish()
			}

			override fun onAcceptClicked() {
				ConsentManager.sharedInstance.saveAll()
				finish()
			}

			override fun onRefuseClicked() {
				ConsentManager.sharedInstance.refuseAll()
				finish()
			}

			override fun onPrivacyRequested() {
				ConsentManager.sharedInstance.notifyPrivacyPolicyRequested()
			}

			override fun onVendorListRequested() {
				showVendorList(null)
			}

			override fun onFeaturesListRequested() {
				showFeaturesList()
			}

			override fun onSPPurposesListRequested() {
				showSPPurposesList()
			}

			override fun onVendorRequested(vendorId: Int) {
				showVendorList(vendorId.toString())
			}
		})
		// The manage-stored-data view may be absent from the layout. It opens with request code
		// 633, the only code onActivityResult acts on.
		mLayout.mTextViewManageStoredData?.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				val intent = Intent(
					this@CMPActivity,
					ManagePersonalDataActivity::class.java
				)
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
				startActivityForResult(intent, 633)
			}
		})
		GlobalUtils.printLog("Setup Listener Done!")
	}

	/**
	 * Open SP Purposes from Layout
	 */
	private fun showSPPurposesList() {
		val intent = Intent(this, SPPurposesActivity::class.java)
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
		startActivity(intent)
	}

	/**
	 * Open Features from Layout
	 */
	private fun showFeaturesList() {
		val intent = Intent(this, FeaturesActivity::class.java)
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
		startActivity(intent)
	}

	/**
	 * Set if in Background on Pause
	 */
	override fun onPause() {
		super.onPause()
		// Paired with onResume, so the flag follows whether this screen is in the foreground.
		CacheManager.getInstance(this)?.setConfigIsBackground(true)
	}

	/**
	 * Set if in Background on Resume
	 */
	override fun onResume() {
		super.onResume()
		CacheManager.getInstance(this)?.setConfigIsBackground(false)
	}

	/**
	 * Mark Consent Tool as no longer shown
	 */
	override fun onStop() {
		super.onStop()
		// Also runs when a detail screen fully covers this one, not only on close.
		ConsentManager.sharedInstance.isConsentToolShown = false
	}

	/**
	 * Open Vendors from Layout
	 * @param vendor vendor's ID
	 */
	private fun showVendorList(vendor: String?) {
		val intent = Intent(this, VendorsActivity::class.java)
		// A vendor id travels as a string extra; null opens the full list with no extra.
		vendor?.let { ven ->
			intent.putExtra("vendor_id_extra", ven)
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
		startActivityForResult(intent, 533)
	}

	/**
	 * Result of Manage Stored Data
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the stored-data screen is forwarded. The result carries
        // the extra value 2 and this screen closes. Other results leave the dialog open.
        if(resultCode == RESULT_OK && requestCode == 633) {
            val intent = Intent()
            intent.putExtra("consent_tool_consent_screen", 2)
            setResult(resultCode, intent)
			finish()
        }
	}

	/**
	 * Left empty, so the back key doesn't close the dialog; the user must use one of its buttons
	 * or the close button.
	 */
	override fun onBackPressed() { }

}
