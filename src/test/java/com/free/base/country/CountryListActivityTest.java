/*
 * Tests the country picker: the recommended section at the top, the per-letter sections, search,
 * and the side bar index. The rows helper binds holders straight from the adapter without a layout
 * pass, so it can read any position. Tests that click or check scrolling measure and lay the list
 * out first. Recommendations are kept in the utilcode store under key_recommend_country_list, and
 * a pick writes the list that the next open reads.
 */
package com.free.base.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.free.base.R;
import com.free.base.view.SideBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountryListActivityTest {

    private static CountryListActivity open() {
        return Robolectric.buildActivity(CountryListActivity.class).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** The first rows as shown: "[X]" for a header, else the country name. */
    private static List<String> rows(Activity activity, int max) {
        RecyclerView list = list(activity);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < Math.min(max, adapter.getItemCount()); i++) {
            // A fresh holder is created and bound for each position, so off-screen rows are read
            // without scrolling.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView header = holder.itemView.findViewById(R.id.tv_header_name);
            // Header rows are recognised by having a tv_header_name view, and their text is
            // wrapped in brackets.
            rows.add(header != null ? "[" + header.getText() + "]"
                    : ((TextView) holder.itemView.findViewById(R.id.tv_country_name)).getText().toString());
        }
        return rows;
    }

    @Test
    public void tapReturnsTheCodeAndLeadsTheRecommendationsNextTime() {
        CountryListActivity activity = open();
        List<String> rows = rows(activity, 13);
        // Robolectric has no SIM, so the locale's country (US) leads the default recommendations.
        assertEquals("[[Recommended], United States, India, Pakistan, Bangladesh, Indonesia, Colombia, Malaysia,"
                + " Australia, Germany, Brazil, [A], Afghanistan]", rows.toString());
        // 25 letters: no name starts with X.
        assertEquals(11 + 245 + 25, list(activity).getAdapter().getItemCount());

        // Germany's index in rows equals its adapter position, because rows starts at position 0.
        int germany = rows.indexOf("Germany");
        RecyclerView list = list(activity);
        // Scrolls to Germany and then lays the list out at a fixed size, so a holder for that
        // position is attached and can be clicked.
        list.scrollToPosition(germany);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        list.findViewHolderForAdapterPosition(germany).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("DE", shadowOf(activity).getResultIntent().getStringExtra("key_country_code"));
        // DE moves from ninth place to the front and the other codes keep their order, so the list
        // still holds ten codes.
        assertEquals("[\"DE\",\"US\",\"IN\",\"PK\",\"BD\",\"ID\",\"CO\",\"MY\",\"AU\",\"BR\"]",
                SPUtils.getInstance().getString("key_recommend_country_list"));
        // On reopening, the locale country still leads, and the stored list follows with US not
        // repeated. That gives United States, Germany, India.
        assertEquals("[[Recommended], United States, Germany, India]", rows(open(), 4).toString());
    }

    @Test
    public void storedRecommendationsFollowTheSimCountryUnlessTheyHoldCN() {
        // US is the locale country, so it leads and its stored copy is skipped. France and Japan
        // follow, and the A section starts right after.
        SPUtils.getInstance().put("key_recommend_country_list", "[\"FR\",\"US\",\"JP\"]");
        assertEquals("[[Recommended], United States, France, Japan, [A]]", rows(open(), 5).toString());
        // A stored list that contains CN is dropped: the defaults are shown and the key is
        // emptied.
        SPUtils.getInstance().put("key_recommend_country_list", "[\"FR\",\"CN\"]");
        assertEquals("[[Recommended], United States, India, Pakistan]", rows(open(), 4).toString());
        assertEquals("", SPUtils.getInstance().getString("key_recommend_country_list"));
    }

    @Test
    public void searchFiltersByNamePrefixOrCallingCode() {
        CountryListActivity activity = open();
        // The unfiltered count is taken so that clearing the search can be checked against it.
        int all = list(activity).getAdapter().getItemCount();
        EditText search = activity.findViewById(R.id.search_input);
        // A country both recommended and under its letter shows once; headers follow the names.
        search.setText("iN");
        // Matching ignores case: "iN" finds the names starting with "In". India, though also
        // recommended, appears only once.
        assertEquals("[[I], India, Indonesia]", rows(activity, 20).toString());
        search.setText("Unit");
        assertEquals("[[U], United States, United Arab Emirates, United Kingdom]", rows(activity, 20).toString());
        // Text after "+" is matched anywhere in the calling codes (244 too).
        search.setText("+44");
        // Angola's calling code 244 contains 44, so it matches even though it is not a +44
        // country.
        assertEquals("[[A], Angola, [G], Guernsey, [I], Isle of Man, [J], Jersey, [U], United Kingdom]", rows(activity, 20).toString());
        search.setText("xyz");
        // With no match, no section headers remain either.
        assertEquals(0, list(activity).getAdapter().getItemCount());
        search.setText("");
        assertEquals(all, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void sideBarJumpsToTheLetter() {
        CountryListActivity activity = open();
        SideBar sideBar = activity.findViewById(R.id.side_bar);
        RecyclerView list = list(activity);
        // Row 13 of the index ("*", "A".."Z", "#") is "M".
        float y = sideBar.getHeight() * 13.5f / SideBar.indexChars.length;
        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        TextView tips = activity.findViewById(R.id.tv_index_tips);
        assertEquals("M", tips.getText().toString());
        assertEquals(View.VISIBLE, tips.getVisibility());
        // The list is laid out again at its current bounds, so the scroll requested by the side
        // bar is applied before the first visible row is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        TextView header = list.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.tv_header_name);
        assertEquals("M", header.getText().toString());
        // Lifting the finger hides the letter tip again.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals(View.INVISIBLE, tips.getVisibility());
    }
}
