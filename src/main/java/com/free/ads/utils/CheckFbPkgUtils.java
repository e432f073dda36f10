/*
 * Reports whether any installed package name matches one of the three names that the static block
 * puts in fbPkgList.
 */
package com.free.ads.utils;

import android.content.pm.PackageInfo;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CheckFbPkgUtils {

    public static List<String> fbPkgList;


    static {
        fbPkgList = new ArrayList<>();
        fbPkgList.add("com.facebook.katana");
        fbPkgList.add("com.facebook.orca");
        fbPkgList.add("com.facebook.lite");
    }

    public static boolean checkIfInstallFb() {
        boolean flag = false;
        try {
            // The scan locks on the application object, so concurrent callers run it one at a
            // time; any exception while listing packages leaves the result false.
            synchronized (Utils.getApp()) {
                List<PackageInfo> packageInfos = Utils.getApp().getPackageManager().getInstalledPackages(0);
                for (PackageInfo packageInfo : packageInfos) {
                    String pkgName = packageInfo.packageName;
                    if (fbPkgList.indexOf(pkgName) != -1) {
                        flag = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
}
