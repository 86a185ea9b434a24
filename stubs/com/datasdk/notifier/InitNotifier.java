// Channel SDK stand-in (sign-in and billing are not rebuilt here).
package com.datasdk.notifier;

public interface InitNotifier
{
    void onSuccess();

    void onFailed(String message, String trace);
}
