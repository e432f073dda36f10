/*
 * Formats money amounts with DecimalFormat patterns and masks phone numbers so that only a few
 * leading and trailing characters show.
 */
package com.free.base.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class FormatUtils {

    public static String parseMoney(BigDecimal money, String format) {
        DecimalFormat decimalFormat = new DecimalFormat(format);
        return decimalFormat.format(money);
    }

    public static String parseMoney(BigDecimal money) {
        // The pattern groups thousands and shows no decimals. 1234567.89 becomes "1,234,568" under
        // DecimalFormat's HALF_EVEN rounding.
        return parseMoney(money, "###,###,###");
    }

    public static String parseProtectPhone(String phone){
        if (!TextUtils.isEmpty(phone)) {
            if (!phone.startsWith("+")) {
                phone = "+" + phone;
            }
            int length = phone.length();
            // The length counts the added "+". Under 10 characters, "+1234567" becomes "+12***67".
            // Otherwise, "+8613812345678" becomes "+8613***678". Inputs shorter than three
            // characters after prefixing make substring throw.
            if (length < 10) {
                phone = phone.substring(0, 3) + "***" + phone.substring(length - 2, length);
            } else {
                phone = phone.substring(0, 5) + "***" + phone.substring(length - 3, length);
            }
        }
        return phone;
    }
}
