/*
 * A rate table as rows of strings, each inner list being one row; it is null until set.
 */
package com.free.base.bean.response;

import java.util.List;

public class RatesResponse {
    private List<List<String>> rates;

    public List<List<String>> getRates() {
        return rates;
    }

    public void setRates(List<List<String>> rates) {
        this.rates = rates;
    }
}
