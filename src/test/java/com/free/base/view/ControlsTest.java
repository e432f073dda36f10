/*
 * Unit-tests the custom views in isolation, each built in code inside a bare AppCompatActivity
 * made fresh before every test. The tests wire views to one another or to listeners the way
 * screens do, then drive them with clicks, long presses, touch events, measuring and drawing. They
 * read back text, visibility, listener calls, started intents or pixels. Tests marked with native
 * graphics mode render real pixels so colours can be checked.
 */
package com.free.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.free.base.R;
import com.free.base.bean.AdsConfig;
import com.free.base.bean.MsgBean;
import com.free.base.data.BaseConstants;
import com.free.base.data.BaseManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The key at row r, column c of a pad inflated from view_number_pad / view_new_number_pad. */
    private static View key(ViewGroup pad, int r, int c) {
        // The pad's first child holds one group per row, each holding that row's keys. In
        // NumberPad, as the assertions below show, (0,0) is 1, (2,2) is 9, (3,1) is 0 and (3,2) is
        // #.
        return ((ViewGroup) ((ViewGroup) pad.getChildAt(0)).getChildAt(r)).getChildAt(c);
    }

    @Test
    public void dialPadKeysAndButtonsEditTheAddress() {
        NumberPad pad = new NumberPad(activity);
        AddressText address = new AddressText(activity);
        EraseButton erase = new EraseButton(activity, null);
        ClearButton clear = new ClearButton(activity, null);
        LinearLayout root = new LinearLayout(activity);
        root.addView(address);
        root.addView(erase);
        root.addView(clear);
        root.addView(pad);
        activity.setContentView(root);
        // All three controls edit the same AddressText, and erase and clear enable themselves
        // according to whether it holds text.
        pad.setAddressWidget(address);
        erase.setAddressWidget(address);
        clear.setAddressWidget(address);

        key(pad, 0, 0).performClick();
        key(pad, 2, 2).performClick();
        key(pad, 3, 2).performClick();
        assertEquals("19#", address.getText().toString());
        assertTrue(erase.isEnabled() && clear.isEnabled());
        // Long press on 0 and * inserts their extra text at the cursor; on # it does nothing.
        address.setSelection(1);
        // With the cursor after 1, the long press on 0 inserts +, the one on * inserts a comma,
        // and the one on # is consumed without inserting anything, giving 1+,9#.
        assertTrue(pad.findViewById(R.id.Digit00).performLongClick());
        assertTrue(pad.findViewById(R.id.DigitStar).performLongClick());
        assertTrue(key(pad, 3, 2).performLongClick());
        assertEquals("1+,9#", address.getText().toString());
        // A plain key inserts at the cursor, now after the comma, so 0 lands before 9.
        key(pad, 3, 1).performClick();
        assertEquals("1+,09#", address.getText().toString());

        // Erase removes the character before the cursor. At position 0 there is none, so the next
        // erase changes nothing.
        erase.performClick();
        assertEquals("1+,9#", address.getText().toString());
        address.setSelection(0);
        erase.performClick();
        assertEquals("1+,9#", address.getText().toString());
        // A long press on erase empties the field, which disables both erase and clear.
        erase.performLongClick();
        assertEquals("", address.getText().toString());
        assertFalse(erase.isEnabled() || clear.isEnabled());

        NewNumberPad newPad = new NewNumberPad(activity);
        newPad.setAddressWidget(address);
        // The second pad layout has 6 at row 1, column 2, and its 00 long press inserts + as well,
        // giving 6+.
        key(newPad, 1, 2).performClick();
        newPad.findViewById(R.id.Digit00).performLongClick();
        assertEquals("6+", address.getText().toString());
        clear.performClick();
        assertEquals("", address.getText().toString());
        assertFalse(clear.isEnabled());

        int[] calls = {0};
        CallButton call = new CallButton(activity, null);
        // The call button forwards its click to the listener; the one-element array lets the
        // lambda count the calls.
        call.setCallButtonListener(() -> calls[0]++);
        call.performClick();
        assertEquals(1, calls[0]);
    }

    @Test
    public void addPhoneNumberRowReportsItsIndexAndRemovesItself() {
        LinearLayout list = new LinearLayout(activity);
        AddPhoneNumberView first = new AddPhoneNumberView(activity);
        AddPhoneNumberView second = new AddPhoneNumberView(activity);
        list.addView(first);
        list.addView(second);
        int[] seen = {-2, 0};
        // The calling-code tap reports the row's index in its parent, and second is child 1. The
        // -2 start value shows that the listener ran.
        second.setOnCallingCodeListener(index -> seen[0] = index);
        second.setAddPhoneNumberListener(() -> seen[1]++);
        second.findViewById(R.id.tv_calling_code).performClick();
        assertEquals(1, seen[0]);
        // Of the three numbers set, only one fires the add listener, and getPhoneNumber returns
        // the last one.
        second.setPhoneNumber("  ");
        second.setPhoneNumber(" 123 ");
        second.setPhoneNumber("1234");
        assertEquals(1, seen[1]);
        assertEquals("1234", second.getPhoneNumber());
        // The first row's clear button removes that row from its parent and leaves the second
        // alone.
        first.findViewById(R.id.btn_clear).performClick();
        assertEquals(1, list.getChildCount());
        assertEquals(second, list.getChildAt(0));
    }

    @Test
    public void sideBarReportsEachNewLetter() {
        SideBar bar = new SideBar(activity);
        TextView dialog = new TextView(activity);
        bar.setTextView(dialog);
        // A bar 280 px tall with 28 entries gives rows 10 px high, so y 45 falls in row 4 and y
        // 275 in the last row, 27.
        bar.layout(0, 0, 20, 280);
        List<String> letters = new ArrayList<>();
        bar.setOnTouchingLetterChangedListener(letters::add);
        // 28 rows of 10px: y 45 is "D"; a move within the row reports nothing; outside the bar is ignored.
        float[] ys = {45, 49, 275, 300};
        for (int i = 0; i < ys.length; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 10, ys[i], 0));
        }
        assertEquals(Arrays.asList("D", "#"), letters);
        // The text view given through setTextView shows the latest letter and is hidden once the
        // finger lifts.
        assertEquals("#", dialog.getText().toString());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300, 0));
        assertEquals(View.INVISIBLE, dialog.getVisibility());
    }

    @Test
    public void searchInputReportsTrimmedTextAndCancel() {
        SearchInputLayout search = new SearchInputLayout(activity);
        List<String> seen = new ArrayList<>();
        search.setSearchInputListener(new SearchInputLayout.OnSearchInputListener() {
            @Override public void onSearch(String s) { seen.add(s); }
            @Override public void onCancel() { seen.add("cancel"); }
        });
        // The listener records trimmed text, so ab arrives without its spaces. The empty entry
        // shows the field was emptied by the clear button before the cancel, and the clear button
        // then hides.
        search.setKeyword(" ab ");
        View clear = search.findViewById(R.id.btn_clear);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        clear.performLongClick();
        assertEquals(View.GONE, clear.getVisibility());
        search.findViewById(R.id.btn_cancel).performClick();
        assertEquals(Arrays.asList("ab", "ab", "", "cancel"), seen);
    }

    @Test
    public void msgAlertCloseHidesItAndALockWhileBannedHasNoClose() {
        MsgBean bean = new MsgBean();
        bean.setContent("Service notice");
        bean.setType(MsgBean.TYPE_ALERT);
        // The message is stored as JSON in a file named by the MD5 of msg under the app's SD
        // directory, which is where BaseManager.getMsgBean finds it.
        File file = new File(BaseConstants.Path.SD_APP_DIR_PATH, EncryptUtils.encryptMD5ToString("msg"));
        assertTrue(FileIOUtils.writeFileFromString(file, JSON.toJSONString(bean)));

        FrameLayout parent = new FrameLayout(activity);
        MsgAlertView view = new MsgAlertView(activity);
        parent.addView(view);
        activity.setContentView(parent);
        view.setMsg(BaseManager.getMsgBean());
        TextView title = view.findViewById(R.id.tv_msg_alert_title);
        View close = view.findViewById(R.id.iv_msg_alert_close_btn);
        assertEquals("Service notice", title.getText().toString());
        assertEquals(View.VISIBLE, close.getVisibility());

        // Closing hides the view. After the idle, the stored message is gone from BaseManager and
        // from disk.
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.getVisibility());
        assertNull(BaseManager.getMsgBean());
        assertFalse(file.exists());

        // A lock message that arrives while the user is banned has no close button.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BaseManager.forbidden24Hours();
        bean.setType(MsgBean.TYPE_LOCK);
        assertTrue(FileIOUtils.writeFileFromString(file, JSON.toJSONString(bean)));
        // Re-reading the file, now with the lock type, makes the view show again.
        view.setMsg(BaseManager.getMsgBean());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.GONE, close.getVisibility());
        // The app directory is removed so the message file does not reach later tests.
        FileUtils.delete(BaseConstants.Path.SD_APP_DIR_PATH);
    }

    @Test
    public void numberViewMeasuresItsDigits() {
        // The attribute set supplies the number and a 20 px text size, which becomes the measured
        // height under an unspecified spec.
        NumberView view = new NumberView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.number, "42").addAttribute(R.attr.textSize, "20px").build());
        assertEquals(42, view.getNumber());
        view.setNumberText(1234);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(1234, view.getNumber());
        assertEquals(20, view.getMeasuredHeight());
        assertTrue(view.getMeasuredWidth() > 0);
        view.layout(0, 0, 100, 20);
        // Here drawing is only checked not to throw; the pixel checks are in the native-graphics
        // test.
        view.draw(new Canvas(Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888)));
        // A negative number is drawn as plain text.
        view.setNumberText(-3);
        view.draw(new Canvas(Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888)));
        assertEquals(-3, view.getNumber());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void numberViewShowsEachChangeAndNegatives() {
        // Drawn before a number is set, it shows nothing.
        NumberView empty = new NumberView(activity);
        empty.layout(0, 0, 40, 30);
        empty.draw(new Canvas(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));

        NumberView view = new NumberView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.number, "7").addAttribute(R.attr.textSize, "20px").build());
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        // The idle lets the layout pass run so getWidth reflects the wrapped content, and growing
        // from one digit to four must widen it.
        shadowOf(Looper.getMainLooper()).idle();
        int oneDigit = view.getWidth();
        view.setNumberText(1234);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.getWidth() > oneDigit);

        // A negative number takes a new colour, and is drawn within the view (its lower half has
        // ink) though the view sits below its parent's top.
        view.setNumberText(-3);
        view.setTextColor(Color.RED);
        // The bitmap is only 20 px tall, so ink in it means drawing ignores the 100 px top offset.
        // getPixels then reads rows 10 to 19.
        view.layout(0, 100, 40, 120);
        Bitmap bmp = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        int[] px = new int[40 * 10];
        bmp.getPixels(px, 0, 40, 0, 10, 40, 10);
        assertTrue(Arrays.stream(px).anyMatch(c -> c == Color.RED));
    }

    @Test
    public void customAdsViewShowsASuppliedConfigAndOpensItsStorePage() {
        CustomAdsView ads = new CustomAdsView(activity);
        AdsConfig config = new AdsConfig();
        config.setTitle("Notes Pro");
        config.setDesc("Sync your notes");
        config.setPackageName("com.example.pro");
        // The title comes from the supplied config, and a click opens the web store page for the
        // config's package with a fixed referrer.
        ads.setAdsConfig(config);
        assertEquals("Notes Pro", ((TextView) ads.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(ads.performClick());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.pro&referrer=25_25", store.getDataString());
        // A later null config leaves the ad as it was.
        ads.setAdsConfig(null);
        assertTrue(ads.performClick());
        assertEquals(store.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void viewWrapperAnimatesItsTargetsWidth() {
        View bar = new View(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(bar, new FrameLayout.LayoutParams(10, 10));
        activity.setContentView(root);
        // ObjectAnimator calls setWidth on the wrapper, which writes the target's layout params.
        // The 200 ms idle covers the 100 ms animation and also runs the layout that makes getWidth
        // match.
        ObjectAnimator.ofInt(new ViewWrapper(bar), "width", 80).setDuration(100).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(80, bar.getLayoutParams().width);
        assertEquals(80, bar.getWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void watchViewStylesDayAndNight() {
        WatchView watch = new WatchView(activity);
        // A 200 px square puts the centre at 100,100, so 100,50 lies on the path of a hand
        // pointing straight up.
        watch.layout(0, 0, 200, 200);
        Calendar time = Calendar.getInstance();
        time.set(Calendar.MINUTE, 0);
        // Hours 9 to 16 are day; 8 and 17 are night.
        int[][] cases = {{9, Color.WHITE, 0xFF1565C0}, {16, Color.WHITE, 0xFF1565C0},
                {8, 0xFF263238, 0xFFFFC107}, {17, 0xFF263238, 0xFFFFC107}};
        // Each case gives an hour, the expected background colour and the colour found on the
        // minute hand at the top. The hours sit one each side of both day-night boundaries.
        for (int[] c : cases) {
            time.set(Calendar.HOUR_OF_DAY, c[0]);
            watch.setCalendar(time);
            assertEquals(c[1], ((GradientDrawable) watch.getBackground()).getColor().getDefaultColor());
            Bitmap bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            watch.draw(new Canvas(bmp));
            // The minute hand points to 12 at minute 0.
            assertEquals(c[2], bmp.getPixel(100, 50));
        }
    }
}
