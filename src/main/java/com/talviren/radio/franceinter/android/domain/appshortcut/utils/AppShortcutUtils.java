package com.talviren.radio.franceinter.android.domain.appshortcut.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.ui.utils.PlaylistUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppShortcutUtils {

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private static ShortcutInfo getPlayDiffusionAppShortcut(Context context, DiffusionDto diffusionDto, int rank) {
        String host = context.getString(R.string.deep_link_diffusion);
        String path = diffusionDto.getId();
        String query = "play";

        String deepLink = String.format("%s://%s/%s?%s", context.getString(R.string.deep_link_scheme), host, path, query);

        StringBuilder sb = new StringBuilder();
        // The long label gets the show title as a prefix only when a show with a non-empty title
        // exists. For example, show "Morning" and title "News" give "Morning - News", while no
        // show gives just "News".
        if (diffusionDto.getShow() != null && !TextUtils.isEmpty(diffusionDto.getShow().getTitle())) {
            sb.append(diffusionDto.getShow().getTitle()).append(" - ");
        }
        sb.append(diffusionDto.getTitle());

        // The shortcut id is the diffusion id, so building a shortcut again for the same diffusion
        // reuses that id.
        return new ShortcutInfo.Builder(context, diffusionDto.getId())
                .setShortLabel(diffusionDto.getTitle())
                .setLongLabel(sb.toString())
                .setIcon(Icon.createWithResource(context, R.drawable.ic_app_shortcut_start_live))
                .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
                .setRank(rank)
                .build();
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private static ShortcutInfo getStartLiveShortcut(Context context, int rank) {
        String host = context.getString(R.string.deep_link_player);
        String query = "play";

        String deepLink = String.format("%s://%s?%s", context.getString(R.string.deep_link_scheme), host, query);

        return new ShortcutInfo.Builder(context, context.getString(R.string.app_shortcut_live_id))
                .setShortLabel(context.getString(R.string.app_shortcut_start_live_short))
                .setLongLabel(context.getString(R.string.app_shortcut_start_live_long))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_app_shortcut_start_live))
                .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
                .setRank(rank)
                .build();
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private static ShortcutInfo getStopLiveShortcut(Context context, int rank) {
        String host = context.getString(R.string.deep_link_player);
        String query = "stop";

        String deepLink = String.format("%s://%s?%s", context.getString(R.string.deep_link_scheme), host, query);

        // Uses the same id as the start shortcut, so the start and stop shortcuts are never both
        // published under separate entries.
        return new ShortcutInfo.Builder(context, context.getString(R.string.app_shortcut_live_id))
                .setShortLabel(context.getString(R.string.app_shortcut_stop_live_short))
                .setLongLabel(context.getString(R.string.app_shortcut_stop_live_short))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_app_shortcut_stop_live))
                .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
                .setRank(rank)
                .build();
    }

    /**
     * TargetApi only silences lint and does not check anything at run time. Callers must make sure
     * the device runs API 25 or later, because ShortcutManager does not exist on earlier versions.
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    public static void refreshShortcuts(Context context, int type, int status) {
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        // Puts the live shortcut at the highest rank the activity's shortcut limit allows. For
        // example, a limit of 5 gives rank 4.
        int rank = shortcutManager.getMaxShortcutCountPerActivity() - 1;
        ShortcutInfo shortcutInfo;
        // Offer "stop" only while the live stream is playing in one of the playing states
        if (PlaylistUtils.isLive(status) && (type == 3 || type == 6 || type == 8)) {
            // Every other combination, including a non-live status or any other type, falls
            // through to the start shortcut.
            shortcutInfo = getStopLiveShortcut(context, rank);
        } else {
            shortcutInfo = getStartLiveShortcut(context, rank);
        }

        List<ShortcutInfo> shortcuts = new ArrayList<>();
        shortcuts.add(shortcutInfo);
        // Removing the shared live id first clears whichever shortcut, start or stop, was
        // published before. Adding afterwards then publishes only the new one.
        shortcutManager.removeDynamicShortcuts(Collections.singletonList(shortcutInfo.getId()));
        shortcutManager.addDynamicShortcuts(shortcuts);
    }
}
