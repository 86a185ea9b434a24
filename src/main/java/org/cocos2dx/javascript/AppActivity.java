/*
 * Launcher activity of the game. In onCreate it hands itself to the SdkService singleton. Each
 * later lifecycle callback from onStart to onDestroy, each new intent and each activity result is
 * then forwarded to that same singleton, after the Cocos2dxActivity superclass has handled it.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.datasdk.Extend;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SdkServiceTest expects this one call to store the activity in SdkService.activity and to
        // start the SDK log with init and then onCreate.
        SdkService.getInstance().initWithActivity(this);
    }

    public String getChannel() {
        // Gives the channel number as a decimal string, e.g. a channel type of 0 gives "0".
        return String.valueOf(Extend.getInstance().getChannelType());
    }

    @Override
    protected void onStart() {
        super.onStart();
        SdkService.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SdkService.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkService.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkService.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkService.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SdkService.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SdkService.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkService.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
