/*
 * Builds invite text carrying a Play Store listing link with the invitation code as its referrer.
 * It hands text to other apps through the clipboard, a system share chooser, the default SMS app,
 * or a returned send intent. Each method is static and works on its own; the message builders
 * reach the share helpers only through the caller. When no target app is found, the share helpers
 * show a short toast instead of throwing.
 */
package com.free.base.invite;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.free.base.R;

public class ShareUtil {

    public ShareUtil() {

    }

    /**
     * The link uses this app's own package id with the code as the referrer value, and the
     * finished URL fills the placeholder in the invite_friend_message string resource.
     */
    public static String getShareMessage(final String invitationCode) {
        String url = "https://play.google.com/store/apps/details?id=" + AppUtils.getAppPackageName() + "&referrer=" + invitationCode;
        return Utils.getApp().getString(R.string.invite_friend_message, url);
    }

    public static String getShareMessage(final String invitationCode, String act) {
        // This works like the one-argument form, but the referrer joins the code and act with an
        // underscore, so code "AB12" and act "daily" give referrer "AB12_daily".
        String url = "https://play.google.com/store/apps/details?id=" + AppUtils.getAppPackageName() + "&referrer=" + invitationCode+ "_" + act;
        return Utils.getApp().getString(R.string.invite_friend_message, url);
    }

    public static void copyInviteMsg(Context context, String msg) {
        final String label = "Label";
        // The message goes on the clipboard as plain text; if the clipboard service is
        // unavailable, nothing happens and no error is reported.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText(label, msg);
            clipboard.setPrimaryClip(clip);
        }
    }

    public static void startChooser(Context ctx, Intent intent, String title, String shareContent) {
        try {
            // The caller's intent is changed in place into a plain-text send of shareContent, then
            // wrapped in a chooser titled with the given title.
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, shareContent);
            intent.setType("text/plain");
            Intent chooser = Intent.createChooser(intent, title);
            // Resolution is checked on the inner intent rather than the chooser. With no match, or
            // if any step throws, the user sees a toast instead.
            if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                ctx.startActivity(chooser);
            } else {
                Toast.makeText(ctx, "Operation failed.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ctx, "Operation failed.", Toast.LENGTH_SHORT).show();
        }
    }

    public static void startShare(Context context, String actionPackage, String shareContent) {
        // Only the "sms" value does anything; any other actionPackage returns without effect.
        if ("sms".equals(actionPackage)) {

            // The smsto scheme with no number opens a new message for the user to address.
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            try {
                // From KitKat on, the send is pinned to the default SMS app when the device
                // reports one; otherwise the system picks any app that handles smsto.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);  //获得手机默认的短信程序

                    if (defaultSmsPackageName != null)  //有些手机是没有默认短信程序的
                    {
                        sendIntent.setPackage(defaultSmsPackageName);
                    }
                    sendIntent.putExtra("sms_body", shareContent);
                    context.startActivity(sendIntent);
                } else {
                    sendIntent.putExtra("sms_body", shareContent);
                    context.startActivity(sendIntent);
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(context, context.getResources().getString(R.string.invite_no_sms_client), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * This only builds the intent; the caller must start it, for example through a chooser.
     */
    public static Intent shareImageWithText(Uri data, String str) {
        Intent share_intent;
        share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);// 设置分享行为
        share_intent.setType("text/plain");// 设置分享内容的类型
        if (data != null) {
            share_intent.setType("image/*");
            share_intent.putExtra(Intent.EXTRA_STREAM, data);//添加分享内容
        }
        share_intent.putExtra(Intent.EXTRA_TEXT, str);
        share_intent.putExtra(Intent.EXTRA_SUBJECT, "share");
        return share_intent;
    }

}
