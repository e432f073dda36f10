/*
 * Checks the string helpers directly: the DecodeUtils encoding round trip, HttpUtils query
 * wrapping, FormatUtils money grouping and phone masking, and PhoneNumberUtils formatting with a
 * region fallback.
 */
package com.free.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void decodeUtilsEncodesBothWays() {
        assertEquals("17", DecodeUtils.xCode("a"));
        assertEquals("a", DecodeUtils.yCode("17"));
        String text = "m=rates&iso=US&name=Zürich 中文";
        String coded = DecodeUtils.xCode(text);
        assertTrue(coded.matches("[0-9a-f]+"));
        // The output has two lowercase hex digits per UTF-8 byte, so ü and each of the two CJK
        // characters count as more than one byte.
        assertEquals(text.getBytes(java.nio.charset.StandardCharsets.UTF_8).length * 2, coded.length());
        assertEquals(text, DecodeUtils.yCode(coded));
        // Input that is not xCode's output fails as a whole.
        assertEquals("", DecodeUtils.yCode(null));
    }

    @Test
    public void httpUtilsSignsTheWholeQuery() {
        String url = HttpUtils.buildPublicParams("http://127.0.0.1:1/", "m=rates&iso=US");
        assertTrue(url.startsWith("http://127.0.0.1:1/?v="));
        // By default the whole query, plus the lang and pk parameters appended to it, is encoded
        // into the single v parameter. Decoding it back shows the original query first.
        String query = DecodeUtils.yCode(url.substring(url.indexOf("?v=") + 3));
        assertTrue(query, query.startsWith("m=rates&iso=US&lang="));
        assertTrue(query, query.contains("&pk=com.free.android.notes&"));
        // Passing false leaves the query in plain text after the question mark.
        String plain = HttpUtils.buildPublicParams("http://h/", "m=x", false);
        assertTrue(plain, plain.startsWith("http://h/?m=x&lang="));
    }

    @Test
    public void formatUtilsGroupsMoneyAndMasksPhones() {
        // The default locale is fixed so that grouping uses commas.
        Locale.setDefault(Locale.US);
        assertEquals("1,234,568", FormatUtils.parseMoney(new BigDecimal("1234567.8")));
        // Masking adds a leading plus, keeps some first and last digits and stars out the middle.
        // The 13 digits here keep 4 and 3, while the 5 digits of +12345 keep 2 and 2.
        assertEquals("+8613***678", FormatUtils.parseProtectPhone("8613812345678"));
        assertEquals("+12***45", FormatUtils.parseProtectPhone("+12345"));
        assertEquals("", FormatUtils.parseProtectPhone(""));
    }

    @Test
    public void phoneNumberUtilsFormatsOrKeepsInput() {
        assertEquals("+86 138 1234 5678", PhoneNumberUtils.formatPhoneNumber("13812345678", "CN",
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL));
        // A number with a leading plus ignores the given region.
        assertEquals("+14155550123", PhoneNumberUtils.formatPhoneNumber("+1 415 555 0123", "CN",
                PhoneNumberUtil.PhoneNumberFormat.E164));
        // Input that cannot be parsed comes back unchanged.
        assertEquals("not a number", PhoneNumberUtils.formatPhoneNumber("not a number", "US",
                PhoneNumberUtil.PhoneNumberFormat.E164));
    }
}
