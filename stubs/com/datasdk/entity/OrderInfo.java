// Channel SDK stand-in (sign-in and billing are not rebuilt here).
package com.datasdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo
{
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setAmount(double amount) {
        values.put("amount", amount);
    }

    public void setCpOrderID(String cpOrderID) {
        values.put("cpOrderID", cpOrderID);
    }

    public void setCount(int count) {
        values.put("count", count);
    }

    public void setExtrasParams(String extrasParams) {
        values.put("extrasParams", extrasParams);
    }

    public void setGoodsID(String goodsID) {
        values.put("goodsID", goodsID);
    }

    public void setGoodsName(String goodsName) {
        values.put("goodsName", goodsName);
    }

    @Override
    public String toString() {
        return "order" + values;
    }
}
