// Stand-in for the Cocos2d-x engine's JavaScript bridge: there is no script engine here, so the
// script that it is handed is written to the log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge
{
    public static void evalString(String js) {
        Log.i("Cocos2dxJsBridge", js);
    }
}
