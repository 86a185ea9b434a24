// Channel SDK stand-in (sign-in and billing are not rebuilt here).
package com.datasdk.notifier;

import com.datasdk.entity.UserInfo;

public interface LoginNotifier
{
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
