/*
 * Maps ISO country codes to display names and loads country flag bitmaps from assets. The name map
 * is built once, in the static initializer, from every locale the runtime reports. Flag lookup
 * tries flags/<CODE>.png and falls back to flags/DEFAULT.png.
 */
package com.free.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CountryUtils {

    /**
     * Keys are the country codes exactly as Locale gives them, such as "US". A plain get is
     * case-sensitive, so a lowercase or unknown code returns null.
     */
    public static Map<String, String> defaultCountryMap = null;

    static {
        defaultCountryMap = getDefaultCountryMap();
    }

    public static String getCountryNameByCode(String code) {
        return defaultCountryMap.get(code);
    }

    /**
     * Many locales share a country, such as en_US and es_US. getDisplayCountry names the country
     * in the default locale's language, so a later put for the same key stores the same name.
     */
    private static Map<String, String> getDefaultCountryMap(){
        Map<String, String> countries = new HashMap<String, String>();

        Locale[] locales = Locale.getAvailableLocales();
        for (Locale locale : locales) {
            String iso = locale.getCountry();
            if (iso == null || iso.length() == 0) {
                continue;
            }
            countries.put(iso, locale.getDisplayCountry());
        }
        return countries;
    }

    public static Bitmap getCountryFlagByCode(String countryCode) {
        Bitmap bitmap = null;
        try {
            String tempCountryCode = countryCode;
            // A null or empty code goes straight to DEFAULT.png instead of looking for
            // "flags/.png".
            if (TextUtils.isEmpty(tempCountryCode)) {
                tempCountryCode = "DEFAULT";
            }
            InputStream is = Utils.getApp().getAssets().open("flags" + File.separator + tempCountryCode + ".png");
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A code with no flag file, such as "XX", falls back to DEFAULT.png. If that also
            // fails, the method returns null.
            try {
                InputStream is = Utils.getApp().getAssets().open("flags" + File.separator + "DEFAULT.png");
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
                //DEFAULT.png file exception
            }
        }
        return bitmap;
    }
}
