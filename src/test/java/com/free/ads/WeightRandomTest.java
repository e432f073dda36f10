/*
 * Checks WeightRandom's draw: an empty list gives null and a single entry comes back even with
 * weight 0. Among several entries, zero-weight ones are never picked and the others come up in
 * proportion to their weight.
 */
package com.free.ads;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.free.ads.bean.AdObject;
import com.free.ads.bean.AdmobIntAd;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeightRandomTest {

    /**
     * Any AdObject would do; an AdmobIntAd is built and only its weight is set.
     */
    private static AdObject ad(int weight) {
        AdObject ad = new AdmobIntAd();
        ad.setWeight(weight);
        return ad;
    }

    @Test
    public void picksByWeight() {
        assertNull(new WeightRandom(Collections.<AdObject>emptyList()).random());
        AdObject only = ad(0);
        assertSame(only, new WeightRandom(Collections.singletonList(only)).random());

        AdObject never = ad(0);
        AdObject light = ad(1);
        AdObject heavy = ad(9);
        AdObject alsoNever = ad(0);
        WeightRandom random = new WeightRandom(Arrays.asList(never, light, alsoNever, heavy));
        int heavyCount = 0;
        // The weights 0, 1, 0 and 9 total 10, so 2000 draws should give about 1800 heavies with a
        // standard deviation near 13.
        for (int i = 0; i < 2000; i++) {
            AdObject picked = random.random();
            assertTrue(picked == light || picked == heavy);
            if (picked == heavy) heavyCount++;
        }
        // 90% expected; the bounds are far outside chance.
        assertTrue(String.valueOf(heavyCount), heavyCount > 1600 && heavyCount < 1950);
    }
}
