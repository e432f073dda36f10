/*
 * A sectioned adapter that draws header rows and country rows and supports search. At construction
 * it copies the rows it is given; filter rebuilds the shown rows from that copy. Letter-only input
 * matches the start of the country name, and any other input matches inside the calling code after
 * everything up to the first '+' is dropped. The matches are regrouped under new initial-letter
 * headers. Header lookups compare text ignoring case, and the activity reuses the same rule for
 * its first build.
 */
package com.free.base.country;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.base.R;
import com.free.base.bean.DialPlan;
import com.free.base.utils.CountryUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class CountrySectionAdapter extends BaseSectionQuickAdapter<CountrySection, BaseViewHolder> {

    /**
     * This copy is taken only once, in the constructor. Rows added to the caller's list afterwards
     * are lost on the next filter, and filter's own changes to mData never touch it.
     */
    private List<CountrySection> mDataCopy;

    public CountrySectionAdapter(List<CountrySection> data) {
        super(R.layout.item_country_layout, R.layout.item_country_header_layout, data);
        mDataCopy = new ArrayList<>();
        if (data != null) {
            mDataCopy.addAll(data);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CountrySection item) {
        helper.setText(R.id.tv_header_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountrySection item) {
        DialPlan dialPlan = item.t;
        if (dialPlan != null) {
            helper.setImageBitmap(R.id.iv_country_flag, CountryUtils.getCountryFlagByCode(dialPlan.getCountryCode()));
            helper.setText(R.id.tv_country_name, dialPlan.getCountryName());
            // The calling code is shown with a leading plus, such as +91.
            helper.setText(R.id.tv_country_code, "+" + dialPlan.getCountryCallingCode());
        }
    }

    /**
     * 获取索引的位置
     *
     * @param letter 索引
     */
    public int getLetterPosition(String letter) {
        // Returns the index of the first header equal to the letter, ignoring case, so "b" finds
        // the "B" header. It returns 0 for empty input or when no header matches.
        if (!TextUtils.isEmpty(letter)) {
            for (int i = 0; i < mData.size(); i++) {
                CountrySection section = mData.get(i);
                if (section.isHeader && TextUtils.equals(letter.toUpperCase(), section.header.toUpperCase()))
                    return i;
            }
        }
        return 0;
    }

    /**
     * 按国家名前缀或电话区号过滤
     *
     * @param keywords 关键字
     */
    public void filter(String keywords) {
        try {
            if (keywords.contains("+")) {
                // Everything through the first '+' is dropped: "+91" becomes "91" and "a+1"
                // becomes "1".
                keywords = keywords.substring(keywords.indexOf("+") + 1);
            }
            Logger.i("keywords = " + keywords);
            // mData is cleared before it is rebuilt. An exception caught below leaves it empty or
            // half filled.
            mData.clear();
            if (TextUtils.isEmpty(keywords)) {
                // Empty input restores the full copy, including the recommended section.
                mData.addAll(mDataCopy);
            } else {
                List<CountrySection> tempList = new ArrayList<>();
                // Only letters qualify, so "In" matches India and Indonesia by prefix, while
                // "United States" has a space and goes to the calling-code branch.
                if (keywords.matches("[A-Za-z]*")) {
                    //字母查询
                    for (CountrySection countrySection : mDataCopy) {
                        if (!countrySection.isHeader) {
                            if (countrySection.t == null) {
                                continue;
                            }
                            if (TextUtils.isEmpty(countrySection.t.getCountryName())) {
                                continue;
                            }
                            if (countrySection.t.getCountryName().toLowerCase().startsWith(keywords.toLowerCase())) {
                                // indexOf uses CountrySection.equals, which compares names, so a
                                // country listed both as recommended and alphabetically is added
                                // once.
                                int index = tempList.indexOf(countrySection);
                                if (index == -1) {
                                    tempList.add(countrySection);
                                }
                            }
                        }
                    }
                } else {
                    //数字查询
                    for (CountrySection countrySection : mDataCopy) {
                        if (!countrySection.isHeader) {
                            if (countrySection.t == null) {
                                continue;
                            }
                            if (TextUtils.isEmpty(countrySection.t.getCountryCallingCode())) {
                                continue;
                            }
                            // This is a substring match: "1" matches calling codes 1, 91 and 213.
                            if (countrySection.t.getCountryCallingCode().contains(keywords)) {
                                int index = tempList.indexOf(countrySection);
                                if (index == -1) {
                                    tempList.add(countrySection);
                                }
                            }
                        }
                    }
                }
                //插入header
                insertHeaderItems(tempList, mData);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按国家名首字母插入分组头
     *
     * @param srcList 过滤后的国家列表
     * @param toList  目标列表
     */
    private void insertHeaderItems(List<CountrySection> srcList, List<CountrySection> toList) {
        if (srcList == null || srcList.isEmpty()) {
            return;
        }
        for (CountrySection countrySection : srcList) {
            if (countrySection.t == null) {
                continue;
            }
            if (TextUtils.isEmpty(countrySection.t.getCountryName())) {
                continue;
            }
            // The header is the name's first character as written; checkIfHeaderExist compares it
            // in uppercase.
            String header = countrySection.t.getCountryName().substring(0, 1);
            if (!checkIfHeaderExist(toList, header)) {
                toList.add(new CountrySection(true, header));
            }
            // A new row wraps the same DialPlan, so the row objects in mDataCopy are never put
            // into mData during filtering.
            toList.add(new CountrySection(countrySection.t));
        }
    }

    /**
     * This is static so the activity can group its first list with the same rule. It scans the
     * whole list linearly on every call.
     */
    public static boolean checkIfHeaderExist(List<CountrySection> tempList, String header) {
        for (CountrySection countrySection : tempList) {
            if (countrySection.isHeader && TextUtils.equals(header.toUpperCase(), countrySection.header.toUpperCase())) {
                return true;
            }
        }
        return false;
    }
}
