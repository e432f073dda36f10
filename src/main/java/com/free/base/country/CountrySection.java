/*
 * A list row that is either a header holding a label or a country row wrapping a DialPlan. Its
 * equals treats two country rows with the same country name as equal, which the adapter's filter
 * relies on through indexOf to keep one copy of each country.
 */
package com.free.base.country;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.free.base.bean.DialPlan;

/**
 * @name Country Section
 */
public class CountrySection extends SectionEntity<DialPlan> {

    public CountrySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CountrySection(DialPlan dialPlan) {
        super(dialPlan);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj instanceof CountrySection) {
            DialPlan dialPlan = ((CountrySection) obj).t;
            if (dialPlan != null && t != null
                    && TextUtils.equals(dialPlan.getCountryName(), t.getCountryName())) {
                return true;
            }
        }
        return super.equals(obj);
    }
}
