package com.free.base.invite;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the installed activities that answer a share intent and starts the one chosen.
 */
public class ShareHelper {

    /**
     * The activities that answer the intent; an empty list when there are none.
     */
    public static List<ResolveInfo> getIntentActivities(Context context, Intent intent, int flags) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, flags);
        return list == null ? new ArrayList<ResolveInfo>() : list;
    }

    /**
     * Sends the intent to the resolved activity, or through the system chooser when there is none.
     */
    public static void launchResolvedActivity(Context context, Intent intent, ResolveInfo resolveInfo) {
        Intent launch;
        if (resolveInfo == null) {
            launch = Intent.createChooser(intent, null);
        } else {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            launch = new Intent(intent);
            launch.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
        }
        if (!(context instanceof Activity)) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(launch);
    }
}
