// Channel SDK stand-in (billing is not rebuilt here): every order stays unpaid.
package com.datasdk;

import android.app.Activity;
import android.util.Log;

import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;

public class Payment
{
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.i(Sdk.TAG, "pay " + orderInfo + " " + roleInfo + ": unpaid");
    }
}
