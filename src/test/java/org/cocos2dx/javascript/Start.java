/*
 * Drives SdkService by hand under Robolectric. It boots the manifest's launcher activity, runs
 * each entry of the JSON array in the system property calls in order (none if the property is
 * unset), and then pauses, stops and destroys the activity. loginFailed, loginCancel and
 * switchAccount play SDK events on the DataSdk notifiers. Any other name is a public SdkService
 * method, called with the entry's second element as a JSONObject, or with no argument when there
 * is none.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;

import com.datasdk.DataSdk;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: see README. */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<?> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(AppActivity.class), launch).setup();
        JSONArray calls = new JSONArray(System.getProperty("calls", "[]"));
        for (int i = 0; i < calls.length(); i++) {
            // A bare name such as "doLogin" is wrapped as ["doLogin"].
            JSONArray call = calls.optJSONArray(i) != null ? calls.getJSONArray(i) : new JSONArray().put(calls.get(i));
            String name = call.getString(0);
            System.out.println("call " + call);
            if (name.equals("loginFailed")) {
                DataSdk.getInstance().getLoginNotifier().onFailed("played", "");
            } else if (name.equals("loginCancel")) {
                DataSdk.getInstance().getLoginNotifier().onCancel();
            } else if (name.equals("switchAccount")) {
                DataSdk.getInstance().getSwitchAccountNotifier().onSuccess(null);
            } else if (call.length() > 1) {
                // An unknown name makes getMethod throw, which fails the run.
                SdkService.class.getMethod(name, JSONObject.class).invoke(SdkService.getInstance(), call.getJSONObject(1));
            } else {
                SdkService.class.getMethod(name).invoke(SdkService.getInstance());
            }
        }
        controller.pause().stop().destroy();
    }
}
