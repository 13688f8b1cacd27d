/*
 * Robolectric tests that click through the account screens against a BackendServer started before
 * each test. They check the toasts shown, the activity started, and the login flag and user stored
 * through SpUtil. The code helper asks the server which verification code it issued, so flows that
 * need an SMS code can be completed.
 */
package com.hn2046.wqds_consumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.hn2046.wqds_consumer.activity.BindingMobileActivity;
import com.hn2046.wqds_consumer.activity.ForgotPwdActivity;
import com.hn2046.wqds_consumer.activity.HomeActivity;
import com.hn2046.wqds_consumer.activity.LoginActivity;
import com.hn2046.wqds_consumer.bean.LoginBean;
import com.hn2046.wqds_consumer.constant.Config;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.SpUtil;
import com.hn2046.wqds_consumer.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import backend.BackendServer;

import static com.hn2046.wqds_consumer.TestSupport.answer;
import static com.hn2046.wqds_consumer.TestSupport.click;
import static com.hn2046.wqds_consumer.TestSupport.follow;
import static com.hn2046.wqds_consumer.TestSupport.holdAnswers;
import static com.hn2046.wqds_consumer.TestSupport.idleFor;
import static com.hn2046.wqds_consumer.TestSupport.open;
import static com.hn2046.wqds_consumer.TestSupport.pass;
import static com.hn2046.wqds_consumer.TestSupport.started;
import static com.hn2046.wqds_consumer.TestSupport.text;
import static com.hn2046.wqds_consumer.TestSupport.type;
import static com.hn2046.wqds_consumer.TestSupport.waitFor;
import static com.hn2046.wqds_consumer.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in, registration, password reset and WeChat sign-in against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Used by receiveCode and by the assertions that check whether a code was issued for a mobile.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Runs before every test, so the server field is always set when a test body starts.
        server = BackendServer.start();
    }

    /**
     * The login flag is read from the "config" preferences under "islogin", and it counts as false
     * when it is absent.
     */
    private static boolean loggedIn() {
        return SpUtil.getBoolean("config", "islogin", false);
    }

    /** Taps the code button and types the code the server sent to the mobile. */
    private void receiveCode(final Activity screen, final String mobile, int codeField) throws Exception {
        // The label changes to the fetching text straight after the tap, before the server has
        // answered.
        click(screen, R.id.tv_securitycode);
        assertEquals("正在获取..", text(screen, R.id.tv_securitycode));
        // Polls until the server has issued a code for this mobile, so the code typed next is the
        // one the server issued.
        waitFor(() -> server.codeFor(mobile) != null);
        type(screen, codeField, server.codeFor(mobile));
    }

    @Test
    public void passwordLoginRemembersAndOpensHome() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // Remember is ticked before logging in, so that the second login screen opened below finds
        // the credentials saved.
        click(login, R.id.remember);
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_check).getVisibility());
        type(login, R.id.et_username, "zhangsan");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        waitForToast("登录成功!");
        assertEquals(HomeActivity.class.getName(), started(login));
        assertTrue(loggedIn());
        // The logged-in user is read back from the "data" preferences as a deserialized object,
        // and its name is the one the server returned.
        assertEquals("张三", ((LoginBean.Data.User) SpUtil.readObj(Config.USERINFO)).name);

        // A new login screen fills in the remembered user name and password.
        LoginActivity again = open(LoginActivity.class);
        assertEquals("zhangsan", text(again, R.id.et_username));
        assertEquals("123456", text(again, R.id.et_password));
    }

    @Test
    public void passwordLoginWithoutRememberKeepsNoPassword() throws Exception {
        // Logs in without ticking remember.
        TestSupport.signIn("zhangsan", "123456");
        // The "unset" default proves the password key was written with an empty value, not just
        // left missing.
        assertEquals("", SpUtil.getString("config", Config.PASSWORD, "unset"));
    }

    @Test
    public void aLoginAnswerThatIsNotJsonFailsTheLogin() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_username, "zhangsan");
        type(login, R.id.et_password, "123456");
        // Two answers, an empty body and a plain-text body, must each fail the login in the same
        // way.
        for (String body : new String[]{"", "Service Unavailable"}) {
            answer("/a/login", body);
            click(login, R.id.btn_login);
            waitForToast("登录失败,网络不给力...");
            assertFalse(loggedIn());
            // The loading dialog must be closed even when the answer cannot be parsed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /** Closes the loading dialog with the back key, then leaves the screen with it. */
    private static void leave(Activity screen) {
        // Cancelling the dialog first means the back press goes to the screen itself; idling the
        // main looper then runs whatever the back press posted.
        ShadowDialog.getLatestDialog().cancel();
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void answersThatArriveAfterTheUserLeftStillFinishTheirWork() throws Exception {
        ActivityController<LoginActivity> loginScreen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = loginScreen.get();
        type(login, R.id.et_username, "zhangsan");
        type(login, R.id.et_password, "123456");
        // The login answer is held until this latch is counted down.
        CountDownLatch loginAnswer = holdAnswers("/a/login");
        click(login, R.id.btn_login);
        leave(login);
        // The activity is fully destroyed before the answer arrives, yet the login must still be
        // stored and Home must still be started from this screen.
        loginScreen.pause().stop().destroy();
        loginAnswer.countDown();
        waitForToast("登录成功!");
        assertEquals(HomeActivity.class.getName(), started(login));

        ActivityController<BindingMobileActivity> bindScreen = Robolectric.buildActivity(BindingMobileActivity.class,
                new Intent().putExtra("code", "wx-code-1").putExtra("state", "wxAndroid")).setup();
        BindingMobileActivity binding = bindScreen.get();
        type(binding, R.id.mobile, "13800138000");
        receiveCode(binding, "13800138000", R.id.captcha);
        // Binding a mobile leads to a login request, which is held in the same way.
        CountDownLatch bindAnswer = holdAnswers("/a/login");
        click(binding, R.id.btn_next);
        // The binding answer about an already registered mobile arrives first, and the login that
        // follows is the one being held.
        waitForToast("该手机号已注册");
        leave(binding);
        bindScreen.pause().stop().destroy();
        bindAnswer.countDown();
        waitForToast("登录成功!");
        assertEquals(HomeActivity.class.getName(), started(binding));

        Activity forgot = open(ForgotPwdActivity.class);
        type(forgot, R.id.mobile, "13900139000");
        receiveCode(forgot, "13900139000", R.id.captcha);
        click(forgot, R.id.btn_regist);
        waitFor(() -> forgot.findViewById(R.id.newPassword) != null);
        type(forgot, R.id.newPassword, "newpass1");
        type(forgot, R.id.newPassword2, "newpass1");
        // Only the final password reset answer is held; the steps before it complete normally.
        CountDownLatch resetAnswer = holdAnswers("/a/findPwd");
        click(forgot, R.id.btn_regist);
        leave(forgot);
        // Leaving after cancelling the dialog has not finished the reset screen; only the held
        // success answer finishes it.
        assertFalse(forgot.isFinishing());
        resetAnswer.countDown();
        waitForToast("密码修改成功");
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_username, "zhangsan");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        waitForToast("用户名或密码错误");
        assertFalse(loggedIn());
        assertNull(started(login));
    }

    @Test
    public void smsLoginCountsDownAndOpensHome() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // Switching to SMS login changes this toggle's label to the account-login text, and the
        // password field is then used for the code.
        click(login, R.id.msglogin);
        assertEquals("帐号登录", text(login, R.id.msglogin));
        type(login, R.id.et_username, "13800138000");
        receiveCode(login, "13800138000", R.id.et_password);
        // The countdown starts once the code request has succeeded. After one more second the
        // label reads 60 s. After 61 more seconds the countdown is over, and the button shows the
        // retry text and is enabled again.
        idleFor(300);
        pass(Duration.ofSeconds(1));
        assertEquals("60s 后重发", text(login, R.id.tv_securitycode));
        pass(Duration.ofSeconds(61));
        assertEquals("重新获取", text(login, R.id.tv_securitycode));
        assertTrue(login.findViewById(R.id.tv_securitycode).isEnabled());

        click(login, R.id.btn_login);
        waitForToast("登录成功!");
        assertEquals(HomeActivity.class.getName(), started(login));
        // SMS login stores the password-login flag as false; the default of true makes sure the
        // assertion sees a value that was written.
        assertFalse(SpUtil.getBoolean("config", Config.IS_PWD_LOGIN, true));
    }

    @Test
    public void smsLoginRefusesABadMobileAndAWrongCode() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.msglogin);
        // A malformed mobile is refused before any request is made, which the absence of a code on
        // the server confirms.
        type(login, R.id.et_username, "2380013800");
        click(login, R.id.tv_securitycode);
        waitForToast("请输入正确的手机号码!");
        assertNull(server.codeFor("2380013800"));

        type(login, R.id.et_username, "13800138000");
        // A code the server never issued is rejected by the server.
        type(login, R.id.et_password, "000000");
        click(login, R.id.btn_login);
        waitForToast("验证码错误");
        assertFalse(loggedIn());
    }

    @Test
    public void registerANewMobileThenSignIn() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        assertEquals("注册", text(login, R.id.tv_title_creg));
        type(login, R.id.mobile, "13700137000");
        receiveCode(login, "13700137000", R.id.captcha);
        click(login, R.id.btn_next);
        // The second password field appears only once the code step has been accepted.
        waitFor(() -> login.findViewById(R.id.et_passwordcheck) != null);

        // In the password step, the same register view opens the agreement page in the WebView.
        click(login, R.id.tv_register);
        WebView page = (WebView) login.findViewById(R.id.webview);
        assertEquals(Constants.URL.BASEURL + "/f/view-29-a340e6a1309d442ba0081bfe97b9c5c4.html",
                shadowOf(page).getLastLoadedUrl());
        // Closes the agreement page and returns to the password step.
        click(login, R.id.btn_back_creg);

        type(login, R.id.et_password, "abcdef");
        type(login, R.id.et_passwordcheck, "abcdeg");
        click(login, R.id.btn_regist);
        waitForToast("两次密码输入不一致!");
        type(login, R.id.et_passwordcheck, "abcdef");
        click(login, R.id.btn_regist);
        // Matching passwords alone are not enough; registration also needs the agreement accepted,
        // and nothing is started without it.
        waitForToast("请阅读并同意《注册协议》");
        assertNull(started(login));
        // In this step the remember view is the one that accepts the agreement, and after it
        // registration logs the user in.
        click(login, R.id.remember);
        click(login, R.id.btn_regist);
        waitForToast("登录成功!");
        assertEquals(HomeActivity.class.getName(), started(login));
        // The stored user carries the newly registered mobile.
        assertEquals("13700137000", ((LoginBean.Data.User) SpUtil.readObj(Config.USERINFO)).mobile);
    }

    @Test
    public void registerKeepsARegisteredMobileAndRefusesAWrongCode() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        type(login, R.id.mobile, "13800138000");
        type(login, R.id.captcha, "000000");
        click(login, R.id.btn_next);
        waitForToast("验证码错误");

        receiveCode(login, "13800138000", R.id.captcha);
        click(login, R.id.btn_next);
        waitForToast("该手机号已注册,请直接登录");
        // The password step was never reached.
        assertNull(login.findViewById(R.id.et_passwordcheck));
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.forgotpwd);
        // follow gives the activity that the tap on forgot-password started.
        Activity forgot = follow(login);
        assertTrue(forgot instanceof ForgotPwdActivity);
        type(forgot, R.id.mobile, "13900139000");
        receiveCode(forgot, "13900139000", R.id.captcha);
        click(forgot, R.id.btn_regist);
        waitFor(() -> forgot.findViewById(R.id.newPassword) != null);
        type(forgot, R.id.newPassword, "newpass1");
        type(forgot, R.id.newPassword2, "newpass1");
        // Submitting the matching new passwords finishes the reset screen once the server confirms
        // the change.
        click(forgot, R.id.btn_regist);
        waitForToast("密码修改成功");
        assertTrue(forgot.isFinishing());

        LoginActivity old = open(LoginActivity.class);
        type(old, R.id.et_username, "lisi");
        type(old, R.id.et_password, "654321");
        click(old, R.id.btn_login);
        // After the reset, the old password is rejected.
        waitForToast("用户名或密码错误");
        // Signing in with the new password must succeed.
        TestSupport.signIn("lisi", "newpass1");
    }

    @Test
    public void forgotPasswordTellsAnUnknownMobile() throws Exception {
        Activity forgot = open(ForgotPwdActivity.class);
        type(forgot, R.id.mobile, "13600136000");
        click(forgot, R.id.tv_securitycode);
        waitForToast("手机号码未注册");
        assertTrue(forgot.findViewById(R.id.tv_securitycode).isEnabled());
        assertNull(server.codeFor("13600136000"));
    }

    @Test
    public void weChatButtonWithoutWeChatSaysSo() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.wx_login);
        waitForToast("您还未安装微信");
    }

    @Test
    public void weChatSignInBindsAKnownMobile() throws Exception {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // 0 is the value of ERR_OK, the only code that leads on to binding.
        resp.errCode = 0;
        resp.code = "wx-code-1";
        resp.state = "wxAndroid";
        entry.onResp(resp);
        // The entry screen finishes as soon as it has handed the answer on.
        assertTrue(entry.isFinishing());
        Activity binding = follow(entry);
        // The WeChat code arrives as an extra of the binding screen.
        assertEquals("wx-code-1", binding.getIntent().getStringExtra("code"));

        type(binding, R.id.mobile, "13800138000");
        receiveCode(binding, "13800138000", R.id.captcha);
        click(binding, R.id.btn_next);
        waitForToast("登录成功!");
        assertEquals(HomeActivity.class.getName(), started(binding));
        assertTrue(binding.isFinishing());
    }

    @Test
    public void aLostSessionClearsTheLoginFlag() throws Exception {
        SpUtil.putBoolean("config", "islogin", true);
        SpUtil.putString("config", "sessionid", "ended-session");
        open(HomeActivity.class);
        waitFor(() -> !loggedIn());
    }
}
