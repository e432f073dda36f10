/*
 * Picks one ad at random, with probability in proportion to its weight, by storing each ad in a
 * sorted map under the running total of weights. The constructor builds the map; random draws from
 * it.
 */
package com.free.ads;

import com.free.ads.bean.AdObject;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class WeightRandom {

    private TreeMap<Double, AdObject> weightMap = new TreeMap<>();

    public WeightRandom(List<AdObject> adObjects) {
        for (AdObject adObject : adObjects) {
            //获取权重和
            double lastWeight = weightMap.size() == 0 ? 0 : weightMap.lastKey();
            //累计权重作为每个区间的右边界 ：[Xi-1,Xi)
            // A weight of 0 adds no interval, so it must not take the key of the ad before it.
            if (!weightMap.containsKey(adObject.getWeight() + lastWeight)) {
                weightMap.put(adObject.getWeight() + lastWeight, adObject);
            }
        }
    }

    public AdObject random() {
        AdObject result = null;
        if (weightMap.size() == 1) {
            result = weightMap.get(weightMap.firstKey());
        } else if (weightMap.size() > 1) {
            // Weights 2, 3, 5 give keys 2, 5, 10. A draw of 4.2 finds the first key above it,
            // which is 5, so the second ad wins. An empty map yields null.
            double randomWeight = weightMap.lastKey() * Math.random();
            SortedMap<Double, AdObject> tailMap = weightMap.tailMap(randomWeight, false);
            result = weightMap.get(tailMap.firstKey());
        }
        return result;
    }
}
