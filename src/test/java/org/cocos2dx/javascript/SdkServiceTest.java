/*
 * Robolectric tests that boot AppActivity from the manifest's launch intent and read SdkService's
 * work back from the log. The stubbed channel SDK writes under DataSdk, the ReYun stub under
 * ReYunGame, and each script handed to the engine under Cocos2dxJsBridge. SDK-side events such as
 * a failed login or an account switch are played through the notifiers registered on DataSdk. Role
 * reports go in through setData and orders through doPay.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.datasdk.DataSdk;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkServiceTest
{
    private final SdkService service = SdkService.getInstance();
    private ActivityController<AppActivity> controller;

    /** Starts the manifest's launcher activity, as Android does. */
    @Before
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the DataSdk log already holds init, onCreate,
        // onStart and onResume before any test body runs.
        controller = Robolectric.buildActivity(AppActivity.class, launch).setup();
    }

    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startHandsTheActivityToTheSdkAndForwardsItsLifecycle() {
        assertSame(controller.get(), SdkService.activity);
        // restart() runs onRestart and then onStart but not onResume, which is why the expected
        // list has no second onResume.
        controller.pause().stop().restart().newIntent(new Intent("again"));
        Intent pick = new Intent("pick");
        controller.get().startActivityForResult(pick, 7);
        // RESULT_OK is -1, so this result for request code 7 is logged as onActivityResult 7 -1.
        shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_OK, null);
        controller.destroy();
        assertEquals("[init YOUR_PRODUCT_CODE: success, onCreate, onStart, onResume, onPause, onStop, onRestart,"
                + " onStart, onNewIntent Intent { act=again }, onActivityResult 7 -1, onDestroy]", log("DataSdk").toString());
    }

    /** What the n-th script handed to the engine sends with the event. */
    private static JSONObject event(int n, String name) throws Exception {
        String js = log("Cocos2dxJsBridge").get(n);
        String head = "jsbHelper.event.emit('" + name + "',";
        assertTrue(js, js.startsWith(head) && js.endsWith(");"));
        // Keeps only the argument between the head and the closing ");", e.g.
        // jsbHelper.event.emit('cbLogin',{"state":"1"}); gives {"state":"1"}.
        return new JSONObject(js.substring(head.length(), js.length() - 2));
    }

    @Test
    public void loginSendsEachNewAccountToTheScriptAndRetriesAFailedOne() throws Exception {
        service.doLogin();
        service.doLogin();
        DataSdk.getInstance().getLoginNotifier().onCancel();
        DataSdk.getInstance().getLoginNotifier().onFailed("refused", "");
        // The two logins and the retry after the failure give three scripts, and the cancel gives
        // none; each uid must match a guest login line written by the stub.
        assertEquals(3, log("Cocos2dxJsBridge").size());
        for (int n = 0; n < 3; n++) {
            JSONObject login = event(n, "cbLogin");
            assertEquals("1", login.getString("state"));
            assertEquals(0, login.getInt("channel_code"));
            assertTrue(log("DataSdk").contains("login: guest " + login.getString("uid")));
        }
        assertNotEquals(event(0, "cbLogin").getString("uid"), event(1, "cbLogin").getString("uid"));
        assertNotEquals(event(1, "cbLogin").getString("token"), event(2, "cbLogin").getString("token"));
    }

    @Test
    public void logoutAndAccountSwitchSendCbLogout() throws Exception {
        service.doLogOut();
        // The UserInfo is null, so this path must send cbLogout without reading it.
        DataSdk.getInstance().getSwitchAccountNotifier().onSuccess(null);
        assertEquals("1", event(0, "cbLogout").getString("state"));
        assertEquals("1", event(1, "cbLogout").getString("state"));
    }

    @Test
    public void exitWithNoSdkDialogLeavesItToTheScript() throws Exception {
        service.doExit();
        // The stub's exit answers with onNoExiterProvide, which is expected to reach the script as
        // cbWillExit with state "0".
        assertEquals("0", event(0, "cbWillExit").getString("state"));
    }

    /**
     * val is the role as a string of single-quoted JSON, which org.json accepts; key names the
     * event.
     */
    private void report(String key, String level, String balance) throws Exception {
        service.setData(new JSONObject().put("key", key).put("val", String.format("{'zoneId':'7','zoneName':'Z7',"
                + "'roleName':'Ann','roleLevel':'%s','roleId':'r1','vip':'2','balance':'%s','partyName':'Lotus',"
                + "'roleCTime':'99'}", level, balance)));
    }

    /**
     * Expected start of the stub's GameRoleInfo text, e.g. zoneId maps to serverID and roleCTime
     * to roleCreateTime. It is left open so that callers append the gameRolePower field or the
     * closing brace.
     */
    private static String role(String level, String balance) {
        return "role{serverID=7, serverName=Z7, gameRoleName=Ann, gameRoleLevel=" + level + ", gameRoleID=r1,"
                + " vipLevel=2, gameBalance=" + balance + ", partyName=Lotus, roleCreateTime=99";
    }

    @Test
    public void roleReportsReachTheSdkAndReYun() throws Exception {
        // Drops the lines that setup wrote, so the DataSdk log holds only these three reports.
        ShadowLog.reset();
        report("createrole", "1", "0");
        report("loginGameRole", "3", "50");
        report("levelup", "4", "60");
        // createRole is expected to be true only for createrole and levelUp only for levelup, with
        // gameRolePower 1 in each report.
        String report = "setGameRoleInfo %s, gameRolePower=1} createRole=%s levelUp=%s";
        assertEquals(String.format("[" + report + ", " + report + ", " + report + "]", role("1", "0"), true, false,
                role("3", "50"), false, false, role("4", "60"), false, true), log("DataSdk").toString());
        // ReYun gets a register on createrole and a login on loginGameRole, but nothing on
        // levelup.
        assertEquals("[register accountId=r1 channel=0 gender=UNKNOWN age=-1 serverId=7 roleName=Ann,"
                + " login accountId=r1 level=3 serverId=7 roleName=Ann gender=UNKNOWN age=-1]", log("ReYunGame").toString());
        report("loginGameRole", "", "50");
        // An empty roleLevel is expected to give level 0. The index is 2 because the register and
        // login lines from above stay in the log.
        assertTrue(log("ReYunGame").get(2).startsWith("login accountId=r1 level=0 "));
    }

    private void pay(String level) throws Exception {
        ShadowLog.reset();
        service.doPay(new JSONObject("{'unitPrice':650,'callBackInfo':'o1','proid':'p6','itemName':'Gems',"
                + "'serverId':'7','zoneName':'Z7','userName':'Ann','level':'" + level + "','binduid':'r1','vip':'2'}"));
    }

    @Test
    public void payHandsTheOrderAndTheCachedRoleToTheSdkAndReYun() throws Exception {
        report("levelup", "12", "300");
        pay("12");
        // callBackInfo o1 is expected as cpOrderID, as extrasParams and as the ReYun orderId. The
        // role is the one cached by the last levelup report, whose balance of 300 the order never
        // carries.
        assertEquals("[pay order{amount=6.0, cpOrderID=o1, count=1, extrasParams=o1, goodsID=p6, goodsName=Gems} "
                + role("12", "300") + "}: unpaid]", log("DataSdk").toString());
        String payment = "orderId=o1 paymentType=SdkPay 6.5 CNY virtualCoins=650.0 item=Gems x1";
        assertEquals("[paymentStart " + payment + ", payment " + payment + " level=12]", log("ReYunGame").toString());
        pay("");
        assertTrue(log("ReYunGame").get(1).endsWith(" level=0"));
    }

    @Test
    public void aValThatIsNotJsonReportsNothingAndKeepsTheCache() throws Exception {
        report("levelup", "5", "77");
        ShadowLog.reset();
        service.setData(new JSONObject().put("key", "createrole").put("val", "not json"));
        assertEquals("[][]", log("DataSdk").toString() + log("ReYunGame"));
        pay("12");
        // Balance 77 comes from the levelup sent before the bad report, so a val that fails to
        // parse must leave the cached role whole.
        assertTrue(log("DataSdk").get(0).contains("gameBalance=77, partyName=Lotus, roleCreateTime=99}"));
    }
}
