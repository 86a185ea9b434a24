// Working replacement for the ReYun tracker: each event is logged with all its values.
package com.reyun.sdk;

import android.util.Log;

public class ReYunGame
{
    private static final String TAG = "ReYunGame";

    public enum Gender { UNKNOWN }

    public static void setRegisterWithAccountID(String accountId, String channel, Gender gender, String age,
            String serverId, String roleName) {
        Log.i(TAG, "register accountId=" + accountId + " channel=" + channel + " gender=" + gender + " age=" + age
                + " serverId=" + serverId + " roleName=" + roleName);
    }

    public static void setLoginWithAccountID(String accountId, int level, String serverId, String roleName,
            Gender gender, String age) {
        Log.i(TAG, "login accountId=" + accountId + " level=" + level + " serverId=" + serverId + " roleName="
                + roleName + " gender=" + gender + " age=" + age);
    }

    public static void setPaymentStart(String orderId, String paymentType, String currency, float currencyAmount,
            float virtualCoinAmount, String itemName, int itemCount) {
        Log.i(TAG, "paymentStart orderId=" + orderId + " paymentType=" + paymentType + " " + currencyAmount + " "
                + currency + " virtualCoins=" + virtualCoinAmount + " item=" + itemName + " x" + itemCount);
    }

    public static void setPayment(String orderId, String paymentType, String currency, float currencyAmount,
            float virtualCoinAmount, String itemName, int itemCount, int level) {
        Log.i(TAG, "payment orderId=" + orderId + " paymentType=" + paymentType + " " + currencyAmount + " "
                + currency + " virtualCoins=" + virtualCoinAmount + " item=" + itemName + " x" + itemCount
                + " level=" + level);
    }
}
