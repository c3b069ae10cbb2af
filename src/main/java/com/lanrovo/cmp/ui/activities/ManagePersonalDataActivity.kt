/*
 * Collects an e-mail address and three request checkboxes, hands them to PersonalDataManager and
 * sends them when the send button is tapped. The result reaches the caller through setResult,
 * while leaving through the back button returns the default RESULT_CANCELED.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import com.lanrovo.cmp.R
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.manager.ConsentManager
import com.lanrovo.cmp.manager.PersonalDataManager
import com.lanrovo.cmp.tasks.JsonPost

/**
 * The user's requests about the data stored on them (access, rectification, opt-out), sent with
 * their e-mail; once sent the screen ends with RESULT_OK.
 */
class ManagePersonalDataActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cmp_personal_data)
        val email = findViewById<EditText>(R.id.cmp_personal_email)
        val access = findViewById<CheckBox>(R.id.cmp_personal_access)
        val rectify = findViewById<CheckBox>(R.id.cmp_personal_rectify)
        val optOut = findViewById<CheckBox>(R.id.cmp_personal_opt_out)
        val send = findViewById<Button>(R.id.cmp_personal_send)
        send.setOnClickListener {
            // Uses the advertising id when there is one, else ANDROID_ID, else an empty string, so
            // the device id is never null.
            val deviceId = ConsentManager.sharedInstance.advertisingId
                ?: Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            // Falls back to -1 when no app id is cached, the same value as
            // Constants.Default.APP_ID_UNAVAILABLE.
            val manager = PersonalDataManager(CacheManager.getInstance(this).getAppId() ?: -1, deviceId)
            manager.setEmail(email.text.toString())
            manager.setAccessData(access.isChecked)
            manager.setRectifyData(rectify.isChecked)
            manager.setOptOut(optOut.isChecked)
            // Disabled while the request is in flight so that repeated taps do not send it twice;
            // onFailure enables it again so the user can retry.
            send.isEnabled = false
            manager.sendCurrent(object : JsonPost.JsonPostListener {
                // Any answer counts as success; its text is not read.
                override fun onSuccess(response: String?) {
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onFailure(error: String?) {
                    send.isEnabled = true
                    Toast.makeText(this@ManagePersonalDataActivity, R.string.cmp_personal_error, Toast.LENGTH_LONG).show()
                }
            })
        }
        findViewById<Button>(R.id.cmp_personal_back).setOnClickListener { finish() }
    }
}
