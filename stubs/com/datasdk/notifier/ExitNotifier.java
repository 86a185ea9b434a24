// Channel SDK stand-in (sign-in and billing are not rebuilt here).
package com.datasdk.notifier;

public interface ExitNotifier
{
    void onSDKExit();

    void onNoExiterProvide();
}
