/*
 * Produces a per-install device identifier and keeps it in two places: a hidden file in external
 * storage and SharedPreferences. getUUIDFromExternalStorage reads the file first, then
 * preferences. Only when both are empty does it build a new value with getUUID and write it to
 * both through saveUUIDToExternalStorage. getUUID hashes the IMEI, Android ID, MAC address and a
 * digit string from build properties into an uppercase MD5 hex string.
 */
package com.free.base.utils;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.security.MessageDigest;

/**
 * 保存UUID到外部存储设备
 */
public class UUIDUtils {
    private static String getUUID() {
        String uuid = "";
        String IMEI = PhoneUtils.getIMEI();//手机序列号
        String androidID = DeviceUtils.getAndroidID();//androidId
        String macAddress;
        try {
            macAddress = DeviceUtils.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
            macAddress = "macAddress";
        }
        // Concatenation turns any null part into the text "null".
        String deviceIds = IMEI + androidID + macAddress +
                UUIDUtils.getPseudoUniqueId();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] uuidArr = deviceIds.getBytes();
            md5.update(uuidArr, 0, deviceIds.length());
            byte[] data = md5.digest();
            // Each byte becomes two hex digits: the 0xFF mask turns byte -1 into 255, shown as
            // "ff", and 5 gets a leading zero as "05", giving 32 characters for the 16-byte
            // digest.
            for (int i = 0; i < data.length; i++) {
                int v = data[i] & 0xFF;
                if (v < 0x10) {
                    uuid += "0";
                }
                uuid += (Integer.toHexString(v));
            }

        } catch (Exception e) {
            // On a hashing failure, the empty or partial string built so far is returned.
            e.printStackTrace();
        }
        return uuid.toUpperCase();
    }

    /**
     * 取所有手机设备信息，组装成长的unique ID
     *
     * @return 所有手机设备信息，组装成长的unique ID
     */
    private static String getPseudoUniqueId() {
        StringBuilder deviceInfo = new StringBuilder();
        // Appends one digit per build property, the length of its value modulo 10; a brand of
        // length 6 adds 6, so the 15 properties give 15 digits.
        deviceInfo.append("").append(Build.BOARD.length() % 10)
                .append(Build.BRAND.length() % 10).append(Build.CPU_ABI.length() % 10).append(Build.DEVICE.length() % 10)
                .append(Build.DISPLAY.length() % 10).append(Build.HOST.length() % 10).append(Build.ID.length() % 10)
                .append(Build.MANUFACTURER.length() % 10).append(Build.MODEL.length() % 10).append(Build.PRODUCT.length() % 10)
                .append(Build.TAGS.length() % 10).append(Build.TYPE.length() % 10).append(Build.USER.length() % 10)
                .append(Build.FINGERPRINT.length() % 10).append(Build.HARDWARE.length() % 10);

        return deviceInfo.toString();
    }

    /**
     * 保存uuid到指定文件
     */
    public static void saveUUIDToExternalStorage(String uuid) {
        // Only the file write depends on external storage; the preferences copy below is written
        // either way.
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            File rootFile = new File(SDCardUtils.getSDCardPathByEnvironment(),
                    File.separator + "." + AppUtils.getAppPackageName());
            FileIOUtils.writeFileFromString(rootFile, uuid);
        }
        SPUtils.getInstance().put(AppUtils.getAppPackageName() + ".uuid", uuid);
    }

    /**
     * 从指定文件获取uuid
     */
    public static String getUUIDFromExternalStorage() {
        String uuid = null;
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            File rootFile = new File(SDCardUtils.getSDCardPathByEnvironment(),
                    File.separator + "." + AppUtils.getAppPackageName());
            uuid = FileIOUtils.readFile2String(rootFile);
        }

        if (TextUtils.isEmpty(uuid)) {
            uuid = SPUtils.getInstance().getString(AppUtils.getAppPackageName() + ".uuid");
        }

        // A new ID is generated only when both stores are empty, and it is saved to both so later
        // calls find it.
        if (TextUtils.isEmpty(uuid)) {
            uuid = getUUID();
            saveUUIDToExternalStorage(uuid);
        }
        return uuid;
    }
}
