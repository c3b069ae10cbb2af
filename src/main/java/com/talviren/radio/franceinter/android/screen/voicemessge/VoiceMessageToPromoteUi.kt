/*
 * Builds the data shown by the screen that promotes sending a voice message to a show, from a show
 * and one of its interactions. The Mapper copies the show id, title and popin image url, plus the
 * interaction's question and id, and picks a banner drawable by matching the show id. The class is
 * Parcelable, so it can be passed in a Bundle.
 */
package com.talviren.radio.franceinter.android.screen.voicemessge

import android.content.Context
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceMessageToPromoteUi(
    val showId: String,
    val showTitle: String,
    val subject: String,
    val interactionId: Int,
    val interaction: InteractionDto?,
    val bannerImageRes: Int? = null,
    val interactionPopinImageUrl: String? = null,
) : Parcelable {

    class Mapper @Inject constructor(
        val context: Context,
    ) {

        @DrawableRes
        private fun getBannerImageResource(showId: String): Int {
            // Exact string match against a fixed set of show ids; any other id falls back to
            // voice_msg_no_show, so a drawable is always returned.
            return when (showId) {
                "21f39fa3-e4d7-482b-b70a-f966a89ce669" -> R.drawable.voice_msg_grand_bien_vous_fasse
                "ab366421-dded-4be6-ae28-38a10cdcf2b6" -> R.drawable.voice_msg_tel_sonne
                "2ca00329-234c-11e2-a7b7-782bcb76618d" -> R.drawable.voice_msg_7_9
                "74e7e1e4-f34c-42d8-b0ce-fcc3c4e70126" -> R.drawable.voice_msg_lete_comme_jamais
                "1d7f9f35-eb9f-11e1-a7b7-782bcb76618d" -> R.drawable.voice_msg_terre_carre
                else -> R.drawable.voice_msg_no_show
            }
        }

        fun fromShowAndInteractionDto(
            showDto: ShowDto,
            interactionDto: InteractionDto,
        ): VoiceMessageToPromoteUi {
            // interactionId repeats interaction.id, and bannerImageRes is always filled here even
            // though the constructor defaults it to null.
            return VoiceMessageToPromoteUi(
                showId = showDto.id,
                showTitle = showDto.title,
                subject = interactionDto.question,
                interactionId = interactionDto.id,
                interaction = interactionDto,
                bannerImageRes = getBannerImageResource(showDto.id),
                interactionPopinImageUrl = showDto.interactionImageUrl,
            )
        }
    }
}
