/*
 * Bridges the game's script layer to an account and payment SDK and to ReYunGame analytics. One
 * shared instance is bound to the activity by initWithActivity, which registers result listeners
 * and then initialises the SDK. Later calls for login, logout, exit, payment and role reporting
 * all pass that stored activity. Role data sent through setData is cached in fields and reused by
 * doPay. SDK results return to the script as JavaScript that emits cbLogin, cbLogout or
 * cbWillExit, and the lifecycle methods forward the activity's callbacks to the SDK.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.util.Log;

import com.datasdk.DataSdk;
import com.datasdk.Extend;
import com.datasdk.Payment;
import com.datasdk.Sdk;
import com.datasdk.User;
import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;
import com.datasdk.entity.UserInfo;
import com.datasdk.notifier.ExitNotifier;
import com.datasdk.notifier.InitNotifier;
import com.datasdk.notifier.LoginNotifier;
import com.datasdk.notifier.LogoutNotifier;
import com.datasdk.notifier.SwitchAccountNotifier;
import com.reyun.sdk.ReYunGame;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkService
{
    private static final String TAG = "SdkService";
    private static SdkService instance;
    /**
     * Static and used by every method and listener; it is null until initWithActivity runs, so
     * that call must come first.
     */
    public static AppActivity activity;

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static SdkService getInstance()
    {
        if (instance == null)
        {
            instance = new SdkService();
        }
        return instance;
    }

    private static final String ProductCode = "YOUR_PRODUCT_CODE";
    private static final String ProductKey = "YOUR_PRODUCT_KEY";

    /**
     * Listeners are registered before init so that results reported by init and by later calls
     * find them already set.
     */
    public void initWithActivity(AppActivity ac){
        activity = ac;
        initQkNotifiers();
        Sdk.getInstance().init(activity,ProductCode,ProductKey);
        Sdk.getInstance().onCreate(activity);
    }

    /***************************************************账号登录*********************************************************/
    public void doLogin(){
        User.getInstance().login(activity);
    }

    public void doLogOut(){
        User.getInstance().logout(activity);
    }

    public void doExit(){
        Sdk.getInstance().exit(activity);
    }

    /***************************************************支付*********************************************************/
    public void doPay(JSONObject prms){
        //支付参数
        OrderInfo orderInfo = new OrderInfo();
        // unitPrice is read as an int and divided by 100 with integer division, so 650 gives an
        // amount of 6, while famount below gives 6.5.
        orderInfo.setAmount(prms.optInt("unitPrice")/100);
        // callBackInfo serves as both the order ID and the extras parameter, and again as the
        // order ID in both ReYunGame calls below.
        orderInfo.setCpOrderID(prms.optString("callBackInfo"));
        orderInfo.setCount(1);
        orderInfo.setExtrasParams(prms.optString("callBackInfo"));
        orderInfo.setGoodsID(prms.optString("proid"));
        orderInfo.setGoodsName(prms.optString("itemName"));

        //角色信息参数
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(prms.optString("serverId"));
        roleInfo.setServerName(prms.optString("zoneName"));
        roleInfo.setGameRoleName(prms.optString("userName"));
        roleInfo.setGameRoleLevel(prms.optString("level"));
        roleInfo.setGameRoleID(prms.optString("binduid"));          //ROLE ID
        roleInfo.setVipLevel(prms.optString("vip"));                 //VIP LEVEL
        // These three values come from the latest setData call; before any setData call they are
        // still null.
        roleInfo.setGameBalance(balance);    //游戏币余额
        roleInfo.setPartyName(partyName);    //role门派
        roleInfo.setRoleCreateTime(roleCTime);   //roleCT
        // The payment is started before the analytics calls. famount is unitPrice divided by 100
        // as a float, and funprice is the raw unitPrice.
        Payment.getInstance().pay(activity,orderInfo,roleInfo);
        float famount = prms.optInt("unitPrice") / 100f;
        float funprice = prms.optInt("unitPrice");
        // A missing or non-numeric level is reported as 0.
        int nlevel = prms.optInt("level");
        // setPaymentStart and setPayment are sent together with the same order, type "SdkPay",
        // currency "CNY", amounts and count 1; only setPayment also carries the level.
        ReYunGame.setPaymentStart(prms.optString("callBackInfo"), "SdkPay", "CNY",famount, funprice, prms.optString("itemName"), 1);
        ReYunGame.setPayment(prms.optString("callBackInfo"), "SdkPay", "CNY",famount, funprice, prms.optString("itemName"), 1,nlevel);
    }

    /***************************************************游戏数据*********************************************************/
    private String balance;
    private String roleCTime;
    private String partyName;
    /**
     * Expects "key" to name the event and "val" to hold a JSON object encoded as text.
     */
    public void setData(JSONObject prms){
        Log.e(TAG,"SETDATA : " + prms.toString());
        String type = prms.optString("key");
        try {
            // If val is missing or is not valid JSON object text, this throws; the catch prints
            // the trace, and nothing is cached or reported.
            JSONObject val = new JSONObject(prms.optString("val"));

            //元宝余额
            balance = val.optString("balance");
            roleCTime = val.optString("roleCTime");
            partyName = val.optString("partyName");

            //角色信息
            GameRoleInfo roleInfo = new GameRoleInfo();
            roleInfo.setServerID(val.optString("zoneId"));
            roleInfo.setServerName(val.optString("zoneName"));
            roleInfo.setGameRoleName(val.optString("roleName"));
            roleInfo.setGameRoleLevel(val.optString("roleLevel"));
            roleInfo.setGameRoleID(val.optString("roleId"));
            roleInfo.setVipLevel(val.optString("vip"));                 //VIP LEVEL
            roleInfo.setGameBalance(balance);    //游戏币余额
            roleInfo.setPartyName(partyName);    //role门派
            roleInfo.setRoleCreateTime(roleCTime);   //roleCT
            // Power is always reported as "1", whatever the input holds.
            roleInfo.setGameRolePower("1");          //角色战力

            /**
             * 根据type上报
             */
            if (type.equals("createrole")) {
                User.getInstance().setGameRoleInfo(activity,roleInfo, true,false);
                // Registration uses the role ID as the account ID, the channel from the activity,
                // gender UNKNOWN and "-1" for age.
                ReYunGame.setRegisterWithAccountID(roleInfo.getGameRoleID(),
                        activity.getChannel(), ReYunGame.Gender.UNKNOWN, "-1", roleInfo.getServerID(), roleInfo.getGameRoleName());
            }else if(type.equals("loginGameRole")){
                User.getInstance().setGameRoleInfo(activity,roleInfo, false,false);
                // roleLevel is parsed again as an int for analytics; a missing or non-numeric
                // value gives 0.
                int nlevel = val.optInt("roleLevel");
                ReYunGame.setLoginWithAccountID(roleInfo.getGameRoleID(), nlevel, roleInfo.getServerID(),
                        roleInfo.getGameRoleName(), ReYunGame.Gender.UNKNOWN, "-1");
            }else if(type.equals("levelup")){
                User.getInstance().setGameRoleInfo(activity,roleInfo, false,true);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /***************************************************通知监听*********************************************************/
    private void initQkNotifiers() {
        // The setters are chained so that every listener is installed on the same DataSdk
        // instance. Each script-facing result builds a JSON object, wraps it in a
        // jsbHelper.event.emit call and passes it to jsbhelper.eval with the activity.
        DataSdk.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.e(TAG,"SDK\u9352\u6fc6\ue750\u9356\u6828\u579a\u9354\ufffd");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG,"SDK\u9352\u6fc6\ue750\u9356\u6827\u3051\u7490\ufffd:" + message);
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                String loginRet = "\u9427\u8bf2\u7d8d\u93b4\u612c\u59db" + "\n" + "uid = " + userInfo.getUID()
                        + "\n" + "userName = " + userInfo.getUserName()
                        + "\n" + "channelId = " + Extend.getInstance().getChannelType();
                Log.e(TAG,loginRet);
                try{
                    // The script receives state "1" with token, uid and channel_code, as in
                    // emit('cbLogin',{"state":"1",...}).
                    JSONObject res = new JSONObject();
                    res.put("state","1");
                    res.put("token",userInfo.getToken());
                    res.put("uid",userInfo.getUID());
                    res.put("channel_code",Extend.getInstance().getChannelType());
                    String js = "jsbHelper.event.emit('cbLogin'," + res.toString() + ");";
                    // the script carries the login token, so only the event is logged
                    Log.e("JSB","jsbHelper.event.emit('cbLogin')");
                    jsbhelper.eval(activity,js);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                Log.e(TAG,"\u9359\u6828\u79f7\u9427\u5a5a\u6ab0");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG,"\u9427\u5a5a\u6ab0\u6fb6\u8fab\u89e6:" + message);
                // A failed login starts a fresh login at once, so every failure leads to another
                // attempt with no limit.
                User.getInstance().login(activity);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Log.e(TAG,"\u5a09\u3129\u6522\u93b4\u612c\u59db");
                try{
                    JSONObject res = new JSONObject();
                    res.put("state","1");
                    String js = "jsbHelper.event.emit('cbLogout'," + res.toString() + ");";
                    Log.d("JSB",js);
                    jsbhelper.eval(activity,js);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG,"\u5a09\u3129\u6522\u6fb6\u8fab\u89e6:" + message);
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.e(TAG,"\u9352\u56e8\u5f4c\u74a9\ue103\u6ac9\u93b4\u612c\u59db");
                try{
                    JSONObject res = new JSONObject();
                    res.put("state","1");
                    // A successful account switch reaches the script as cbLogout, with the same
                    // event and payload as a logout.
                    String js = "jsbHelper.event.emit('cbLogout'," + res.toString() + ");";
                    Log.d("JSB",js);
                    jsbhelper.eval(activity,js);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            // Cancel and failure of a switch are ignored, and the script gets no event.
            @Override
            public void onCancel() {

            }

            @Override
            public void onFailed(String message, String trace) {

            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSDKExit() {
                // The SDK has handled the exit itself, so the activity is finished and the process
                // ends with status 0.
                activity.finish();
                System.exit(0);
            }

            @Override
            public void onNoExiterProvide() {
                // When the SDK offers no exit prompt, state "0" is sent as cbWillExit, so the
                // script decides whether to quit.
                try{
                    JSONObject res = new JSONObject();
                    res.put("state","0");
                    String js = "jsbHelper.event.emit('cbWillExit'," + res.toString() + ");";
                    Log.d("JSB",js);
                    jsbhelper.eval(activity,js);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /***************************************************生命周期*********************************************************/
    public void onStart() {
        // Each lifecycle method forwards to the SDK with the stored activity; they are meant to be
        // called from the matching activity callbacks after initWithActivity.
        Sdk.getInstance().onStart(activity);
    }

    public void onRestart() {
        Sdk.getInstance().onRestart(activity);
    }

    public void onResume() {
        Sdk.getInstance().onResume(activity);
    }

    public void onPause() {
        Sdk.getInstance().onPause(activity);
    }

    public void onStop() {
        Sdk.getInstance().onStop(activity);
    }

    public void onDestroy() {
        Sdk.getInstance().onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {
        // Unlike the other forwards, this one passes only the intent and not the activity.
        Sdk.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(activity,requestCode, resultCode, data);
    }
}
