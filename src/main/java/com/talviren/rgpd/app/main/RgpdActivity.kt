/*
 * Builds its layout in code. Each switch is read from the datastore when the screen is created.
 * validate writes every switch back, approves the consent, returns a result and finishes. The
 * datastore and the use cases share one lazily created instance, made on first use during
 * onCreate. Subclasses change only the result code and inherit the rest.
 */
package com.talviren.rgpd.app.main

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.talviren.rgpd.RfRgpd
import com.talviren.rgpd.common.ExtraRgpdConstants
import com.talviren.rgpd.common.RfRgpdStatus
import com.talviren.rgpd.common.SdkType
import com.talviren.rgpd.data.RgpdDatastore
import com.talviren.rgpd.domain.usecases.ApproveRgpdUseCase
import com.talviren.rgpd.domain.usecases.GetSdkUseCase
import com.talviren.rgpd.domain.usecases.SetSdkUseCase

/**
 * The consent screen: one switch per kind of SDK (audience measurement, social networks,
 * advertising, personalisation). Validating stores each choice, marks the consent as given and
 * returns the choices as an [RfRgpd.RgpdResponse] under [ExtraRgpdConstants.EXTRA_RESULT_RGPD].
 */
open class RgpdActivity : AppCompatActivity() {

    /**
     * Lazy so that the datastore is built with the activity once it is attached, not during
     * construction.
     */
    private val datastore by lazy { RgpdDatastore(this) }
    private val getSdkUseCase by lazy { GetSdkUseCase(datastore) }
    private val setSdkUseCase by lazy { SetSdkUseCase(datastore) }
    private val approveRgpdUseCase by lazy { ApproveRgpdUseCase(datastore) }

    /**
     * A LinkedHashMap keeps the LABELS order, which validate follows when it stores each choice.
     */
    protected val switches = LinkedHashMap<SdkType, SwitchCompat>()

    /** The result code sent back with the choices. */
    protected open val resultCode: Int = ExtraRgpdConstants.RESULT_CONFIGURATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // 16dp in pixels; for example, density 3 gives 48.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(this).apply {
            text = "Vos choix de confidentialité"
            textSize = 20f
        })
        content.addView(TextView(this).apply {
            text = "Choisissez les services que l'application peut utiliser. Vous pourrez modifier ces choix dans les réglages."
        })
        LABELS.forEach { (type, label) ->
            val switch = SwitchCompat(this).apply {
                text = label
                // A choice not made yet starts switched on, as its stored status reads.
                isChecked = getSdkUseCase.exec(type).getBooleanStatus()
            }
            switches[type] = switch
            content.addView(switch, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        content.addView(Button(this).apply {
            text = "Valider"
            setOnClickListener { validate() }
        })
        setContentView(ScrollView(this).apply { addView(content) })
    }

    protected fun validate() {
        // Every choice is stored before approveRgpdUseCase marks the consent as given.
        switches.forEach { (type, switch) ->
            setSdkUseCase.exec(type, RfRgpdStatus.getStatusFromBoolean(switch.isChecked))
        }
        approveRgpdUseCase.exec()
        // Each field is nullable: a type missing from switches would come back as null. With all
        // four types in LABELS, every field here holds the switch state.
        val response = RfRgpd.RgpdResponse(
            tracking = switches[SdkType.TRACKING]?.isChecked,
            socialNetwork = switches[SdkType.SOCIAL_NETWORK]?.isChecked,
            advertising = switches[SdkType.ADVERTISING]?.isChecked,
            personalisation = switches[SdkType.PERSONALIZATION]?.isChecked,
        )
        // Uses the overridable resultCode, so a subclass reports under its own code.
        setResult(resultCode, Intent().putExtra(ExtraRgpdConstants.EXTRA_RESULT_RGPD, response))
        finish()
    }

    companion object {
        /**
         * This order sets both the switch order on screen and the order in which choices are
         * stored.
         */
        private val LABELS = listOf(
            SdkType.TRACKING to "Mesure d'audience",
            SdkType.SOCIAL_NETWORK to "Réseaux sociaux",
            SdkType.ADVERTISING to "Publicité",
            SdkType.PERSONALIZATION to "Personnalisation",
        )
    }
}
