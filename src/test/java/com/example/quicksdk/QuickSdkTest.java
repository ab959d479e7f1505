/*
 * Checks the QuickSdk bridge. It covers the login outcomes and the account getters, the role data
 * handed to the SDK, and the SDK's logout, switch-account and exit notifications, each turned into
 * one script callback, in order.
 */
package com.example.quicksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.layabrowser.GameRun;
import com.example.layabrowser.MainActivity;
import com.example.xsdk.SdkConfig;
import com.example.xsdk.XSdk;
import com.lordarix.hjahj.quick.wxapi.WXEntryActivity;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

import layaair.game.browser.ConchJNI;

@RunWith(RobolectricTestRunner.class)
public class QuickSdkTest {

    /**
     * Last message under the shared XSdk tag; used to read the result of a fresh onCreate.
     */
    private static String lastLog() {
        return ShadowLog.getLogsForTag(XSdk.TAG).get(ShadowLog.getLogsForTag(XSdk.TAG).size() - 1).msg;
    }

    @Test
    public void loginFillsTheGettersAndCancelKeepsThem() throws Exception {
        MainActivity main = GameRun.launch().get();
        // launch has already run QuickSdk.onCreate, so the expected init message is in the log.
        assertTrue(ShadowLog.getLogsForTag(XSdk.TAG).stream().anyMatch(log -> log.msg.equals(" quick初始化成功 ")));

        // giveAccount prepares one successful login with channel 24; the next login, with no
        // account given, is cancelled.
        User.getInstance().giveAccount(new UserInfo("u-1", "alice", "t-9"), 24);
        QuickSdk.loginQk();
        GameRun.run(100);
        assertEquals(Collections.singletonList("onQkLoginSuccess()"), GameRun.callbacks());
        assertEquals(24, QuickSdk.getQkChannel());
        assertEquals("u-1", QuickSdk.getQkUid());
        assertEquals("alice", QuickSdk.getQkUserName());
        assertEquals("t-9", QuickSdk.getQkToken());

        ConchJNI.scripts.clear();
        QuickSdk.loginQk();
        GameRun.run(100);
        assertEquals(Collections.singletonList("onQkLoginCancel()"), GameRun.callbacks());
        // A cancel leaves the previous account in the getters.
        assertEquals("u-1", QuickSdk.getQkUid());

        // An empty product code makes a fresh onCreate fail init with code -1, and a login then
        // reports failure rather than a cancel.
        SdkConfig._data.put("quick_productcode", "");
        new QuickSdk().onCreate(main, null);
        assertEquals(" quick初始化失败 -1", lastLog());
        ConchJNI.scripts.clear();
        QuickSdk.loginQk();
        GameRun.run(100);
        assertEquals(Collections.singletonList("onQkLoginFailed()"), GameRun.callbacks());
    }

    @Test
    public void roleInfoReachesTheSdk() {
        GameRun.launch();
        // true marks a created role, as roleCreated shows. The script supplies the server, the
        // role, the level and the create time; every other field in the map below is a fixed value
        // from the bridge, such as GameBalance 5000.
        QuickSdk.setQuickRoleInfo(true, "s1", "Server 1", "Hero", "r-5", "12", "1700000000");
        GameRun.run(10);
        assertTrue(User.getInstance().roleCreated);
        assertEquals("{ServerID=s1, ServerName=Server 1, GameRoleName=Hero, GameRoleID=r-5, GameBalance=5000, "
                + "VipLevel=1, GameUserLevel=12, PartyName=无, RoleCreateTime=1700000000, PartyId=1, "
                + "GameRoleGender=男, GameRolePower=1, PartyRoleId=1, PartyRoleName=无, ProfessionId=1, "
                + "Profession=无, Friendlist=无}", User.getInstance().roleInfo.fields.toString());
    }

    @Test
    public void sdkSideNotificationsReachTheScript() {
        GameRun.launch();
        User.getInstance().giveAccount(new UserInfo("u-1", "alice", "t-9"), 24);
        QuickSdk.loginQk();
        GameRun.run(100);
        ConchJNI.scripts.clear();

        // The test fires the notifiers directly, playing the SDK's part, and the bridge turns each
        // into exactly one callback.
        QuickSDK sdk = QuickSDK.getInstance();
        sdk.logoutNotifier.onSuccess();
        // A successful switch also replaces the account that the getters return.
        sdk.switchAccountNotifier.onSuccess(new UserInfo("u-2", "bob", "t-2"));
        sdk.exitNotifier.onSuccess();
        sdk.logoutNotifier.onFailed("1", "no");
        sdk.switchAccountNotifier.onFailed("1", "no");
        sdk.switchAccountNotifier.onCancel();
        sdk.exitNotifier.onFailed("1", "no");
        GameRun.run(100);
        assertEquals(Arrays.asList("onQkLogoutSuccess()", "onQkSwitchAccountSuccess()", "onQkExitSuccess()",
                "onQkLogoutFailed()", "onQkSwitchAccountFailed()", "onQkSwitchAccountCancel()", "onQkExitFailed()"),
                GameRun.callbacks());
        assertEquals("u-2", QuickSdk.getQkUid());
        assertEquals("bob", QuickSdk.getQkUserName());
        assertEquals("t-2", QuickSdk.getQkToken());

        // WXEntryActivity finishes as soon as it is set up.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
