/*
 * Pairs each player action with an icon and title resource for display, and maps the domain action
 * type to its matching display value.
 */
package com.talviren.radio.franceinter.android.screen.playermoresheet.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.playermore.model.PlayerMoreActionType

enum class PlayerActionMoreTypeUI(@DrawableRes val icon: Int, @StringRes val title: Int) {
    SHARE(R.drawable.ic_share, R.string.player_more_action_type_share_label),
    DIFFUSION(R.drawable.ic_description, R.string.player_more_action_type_redirect_diffusion_label),
    SHOW(R.drawable.ic_podcast, R.string.player_more_action_type_redirect_show_label);

    companion object {
        /**
         * The when has no else branch, so adding a PlayerMoreActionType constant stops this from
         * compiling until a mapping is written here.
         */
        fun fromPlayerMoreActionType(playerMoreActionType: PlayerMoreActionType): PlayerActionMoreTypeUI =
            when (playerMoreActionType) {
                PlayerMoreActionType.SHARE -> SHARE
                PlayerMoreActionType.SHOW -> SHOW
                PlayerMoreActionType.DIFFUSION -> DIFFUSION
            }
    }
}
