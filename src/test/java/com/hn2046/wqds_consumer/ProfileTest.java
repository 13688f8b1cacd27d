/*
 * Covers editing the signed-in user's profile and changing their mobile number; each test starts
 * the backend and signs in first. Saved data is read back from the object SpUtil stores under
 * Config.USERINFO. Verification codes come from the server through codeFor once the app has
 * requested them. The mobile-change test then signs in by code with the new number, so it depends
 * on the change having reached the server.
 */
package com.hn2046.wqds_consumer;

import android.app.Activity;
import android.widget.RadioGroup;

import com.hn2046.wqds_consumer.activity.HomeActivity;
import com.hn2046.wqds_consumer.activity.LoginActivity;
import com.hn2046.wqds_consumer.activity.UserCheckMobileActivity;
import com.hn2046.wqds_consumer.bean.LoginBean;
import com.hn2046.wqds_consumer.constant.Config;
import com.hn2046.wqds_consumer.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

import static com.hn2046.wqds_consumer.TestSupport.click;
import static com.hn2046.wqds_consumer.TestSupport.follow;
import static com.hn2046.wqds_consumer.TestSupport.idleFor;
import static com.hn2046.wqds_consumer.TestSupport.open;
import static com.hn2046.wqds_consumer.TestSupport.pass;
import static com.hn2046.wqds_consumer.TestSupport.signIn;
import static com.hn2046.wqds_consumer.TestSupport.text;
import static com.hn2046.wqds_consumer.TestSupport.type;
import static com.hn2046.wqds_consumer.TestSupport.waitFor;
import static com.hn2046.wqds_consumer.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Kept so that tests can read the verification codes the server issued for a mobile number.
     */
    private BackendServer server;

    @Before
    public void signInToTheServer() throws Exception {
        server = BackendServer.start();
        // Every test runs as the same signed-in account, so the profile screens load its data.
        signIn("zhangsan", "123456");
    }

    /**
     * Reads the user stored locally under Config.USERINFO. The cast requires that key to hold a
     * LoginBean.Data.User.
     */
    private static LoginBean.Data.User savedUser() {
        return (LoginBean.Data.User) SpUtil.readObj(Config.USERINFO);
    }

    /**
     * Types the mobile, requests a code, waits until the server holds one for that number, then
     * types it in. codeFor can still be null right after the click, which is why the wait comes
     * first.
     */
    private void receiveCode(Activity screen, final String mobile) throws Exception {
        type(screen, R.id.mobile, mobile);
        click(screen, R.id.tv_securitycode);
        waitFor(() -> server.codeFor(mobile) != null);
        type(screen, R.id.captcha, server.codeFor(mobile));
    }

    /**
     * Edits to name, nickname, gender, area and address are saved and stored locally, and the home
     * panel that is already open shows the new name.
     */
    @Test
    public void editTheProfileAndTheMyPanelShowsIt() throws Exception {
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.iv_pic);
        Activity profile = follow(home);
        assertEquals("张三", text(profile, R.id.et_name));
        assertEquals("13800138000", text(profile, R.id.tv_mobile));
        assertEquals("湖南省 长沙市 芙蓉区", text(profile, R.id.tv_area));
        assertEquals(R.id.rb_male, ((RadioGroup) profile.findViewById(R.id.rg_gender)).getCheckedRadioButtonId());

        type(profile, R.id.et_name, "张三丰");
        type(profile, R.id.et_nickname, "三丰");
        click(profile, R.id.rb_female);
        // Waiting for id_one to have a height ensures the area picker is laid out before it is
        // confirmed. Confirming without moving its wheels yields the area and code asserted below.
        click(profile, R.id.tv_area);
        waitFor(() -> profile.findViewById(R.id.id_one).getHeight() > 0);
        click(profile, R.id.btn_confirm);
        type(profile, R.id.et_address, "解放路1号");
        click(profile, R.id.btn_save);
        waitForToast("保存成功");
        assertEquals("张三丰", savedUser().name);
        // Gender is stored as a string, and it is 2 after rb_female is chosen.
        assertEquals("2", savedUser().gendar);
        assertEquals("湖北省 宜昌市 伍家岗区", savedUser().contactAddressAreaText);
        assertEquals("420503", savedUser().contactAddressArea);

        click(home, R.id.iv_user);
        assertEquals("张三丰", text(home, R.id.tv_name));
        click(profile, R.id.btn_back_creg);
        assertTrue(profile.isFinishing());
    }

    /**
     * After the mobile change, signing in by code with the new number must return the same
     * account.
     */
    @Test
    public void changeTheMobileThenSignInWithIt() throws Exception {
        Activity profile = open(com.hn2046.wqds_consumer.activity.UserInfoActivity.class);
        click(profile, R.id.tv_change_mobile);
        Activity change = follow(profile);
        assertTrue(change instanceof UserCheckMobileActivity);
        receiveCode(change, "13500135000");
        // The resend label is checked after 300 ms of idling and one second of passed clock time;
        // at that point it still reads 60s.
        idleFor(300);
        pass(Duration.ofSeconds(1));
        assertEquals("60s 后重发", text(change, R.id.tv_securitycode));
        click(change, R.id.btn_next);
        waitForToast("手机号修改成功");
        assertTrue(change.isFinishing());
        assertEquals("13500135000", savedUser().mobile);

        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.msglogin);
        type(login, R.id.et_username, "13500135000");
        // Remembers the code from the profile change, so the wait below picks up the newly issued
        // login code rather than the earlier one.
        final String used = server.codeFor("13500135000");
        click(login, R.id.tv_securitycode);
        waitFor(() -> !used.equals(server.codeFor("13500135000")));
        type(login, R.id.et_password, server.codeFor("13500135000"));
        click(login, R.id.btn_login);
        waitForToast("登录成功!");
        assertEquals("张三", savedUser().name);
    }

    /**
     * Three refusals come in order. A five-digit code gets one message, a six-digit wrong code
     * gets another, and a correct code for a mobile bound to another user is rejected. The stored
     * mobile stays at the original number throughout.
     */
    @Test
    public void aWrongCodeOrAnotherUsersMobileIsRefused() throws Exception {
        Activity change = open(UserCheckMobileActivity.class);
        type(change, R.id.mobile, "13900139000");
        type(change, R.id.captcha, "12345");
        click(change, R.id.btn_next);
        waitForToast("验证码有误");
        type(change, R.id.captcha, "000000");
        click(change, R.id.btn_next);
        waitForToast("验证码错误");

        receiveCode(change, "13900139000");
        click(change, R.id.btn_next);
        waitForToast("该手机号已被其他用户绑定");
        assertEquals("13800138000", savedUser().mobile);
    }
}
