// Channel SDK stand-in (sign-in is not rebuilt here): each login is a new guest account.
package com.datasdk;

import android.app.Activity;
import android.util.Log;

import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.UserInfo;

import java.util.UUID;

public class User
{
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        String uid = UUID.randomUUID().toString();
        Log.i(Sdk.TAG, "login: guest " + uid);
        DataSdk.getInstance().getLoginNotifier().onSuccess(
                new UserInfo(uid, "guest-" + uid.substring(0, 8), UUID.randomUUID().toString()));
    }

    public void logout(Activity activity) {
        Log.i(Sdk.TAG, "logout");
        DataSdk.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean createRole, boolean levelUp) {
        Log.i(Sdk.TAG, "setGameRoleInfo " + roleInfo + " createRole=" + createRole + " levelUp=" + levelUp);
    }
}
