/*
 * Drives each account flow through the app's screens under Robolectric, starting from the Mine tab
 * of MainActivity. StandIn answers the requests, and the Drive helpers tap, type, wait for toasts
 * and follow on to the next opened activity. Successful flows end by checking the requests StandIn
 * saw, the push alias broadcast and the stored profile. Failure checks feed bad input or refusing
 * answers one after another on the same screens and expect each message as a toast.
 */
package com.telnero.caizhidao;

import static com.telnero.caizhidao.Drive.idle;
import static com.telnero.caizhidao.Drive.launchToMain;
import static com.telnero.caizhidao.Drive.openNext;
import static com.telnero.caizhidao.Drive.tab;
import static com.telnero.caizhidao.Drive.tap;
import static com.telnero.caizhidao.Drive.toast;
import static com.telnero.caizhidao.Drive.type;
import static com.telnero.caizhidao.Drive.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.plugins.RxJavaPlugins;

import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.activity.MainActivity;
import com.telnero.caizhidao.activity.SystemSettingActivity;
import com.telnero.caizhidao.activity.UserProtocolActivity;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.loginmvp.RegisterActivity;
import com.telnero.caizhidao.loginmvp.RongBeiLoginActivity;
import com.telnero.caizhidao.loginmvp.SettingPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The account jobs (login, first-login password, register, RongBei login, agreement, logout), each
 * from the Mine tab, with the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * A success answer whose data holds an inner code 2002. The login screen takes this as a first
     * login and opens SettingPasswordActivity.
     */
    private static final String FIRST_LOGIN = "{\"code\":\"200\",\"msg\":\"\",\"data\":{\"code\":\"2002\",\"msg\":\"\","
            + "\"data\":{\"register_time\":\"2024-03-01 10:00:00\"}}}";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = Drive.setUp();
        Thread.sleep(1000); // the code and login buttons drop a tap within a second of the last, also the previous test's
    }

    private static LoginActivity logInFromMine(MainActivity main) throws Exception {
        // Tab index 2 is the Mine tab; its login_ll row opens the login screen when no user is
        // stored.
        tap(tab(main, 2).getView().findViewById(R.id.login_ll));
        return openNext(main, LoginActivity.class);
    }

    /**
     * The profile stored now is the one Drive.logIn stores (the user of my/login.json).
     */
    private void assertTheUserIsStored() {
        // Copies the preferences first, because clearing them and logging in again through
        // Drive.logIn rewrites the same store.
        Map<String, ?> stored = new HashMap<>(prefs());
        SPUtil.clear(app);
        Drive.logIn(app);
        // Every key Drive.logIn writes must hold the same value the flow left; keys that only the
        // flow wrote are not checked.
        for (Map.Entry<String, ?> key : prefs().entrySet()) {
            assertEquals(key.getKey(), key.getValue(), stored.get(key.getKey()));
        }
    }

    private Map<String, ?> prefs() {
        return app.getSharedPreferences("config", Context.MODE_PRIVATE).getAll();
    }

    private String alias() {
        String alias = null;
        // Scans every broadcast the app has sent and keeps the alias of the last one whose
        // operation extra is alias, or null when there is none.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("alias".equals(intent.getStringExtra(JPushInterface.EXTRA_OPERATION))) {
                alias = intent.getStringExtra(JPushInterface.EXTRA_ALIAS);
            }
        }
        return alias;
    }

    private static void setPasswords(Activity screen, String password, String again) {
        type(screen.findViewById(R.id.setting_password_edit), password);
        type(screen.findViewById(R.id.commit_setting_password_edit), again);
    }

    @Test
    public void smsLoginFromTheMineHeaderStoresTheUser() throws Exception {
        final LoginActivity login = logInFromMine(launchToMain());
        type(login.findViewById(R.id.login_phone_number_edit), "13812345678");
        tap(login.findViewById(R.id.login_get_verification_code_rl));
        // Waiting for the success toast also lets the code request finish before the countdown is
        // checked.
        toast("验证码发送成功!");
        // Once the code is sent, the code button shows a countdown such as 重新发送(59); any value
        // from 50 to 59 passes, so a slow run still matches.
        assertTrue(((TextView) login.findViewById(R.id.login_code_text)).getText().toString().matches("重新发送\\(5\\d\\)"));
        type(login.findViewById(R.id.verification_code_edit), "123456");
        tap(login.findViewById(R.id.login_btn));
        toast("登录成功!");
        // A successful login closes the login screen.
        assertTrue(login.isFinishing());
        assertTrue(StandIn.requested("POST my/code") && StandIn.requested("POST my/login"));
        // The push alias is udid- followed by the phone number.
        assertEquals("udid-13812345678", alias());
        assertTheUserIsStored();
    }

    @Test
    public void firstLoginSetsAPasswordAfterTheAgreementAndOpensTheMainScreen() throws Exception {
        // Only my/login gets the first-login answer; other paths keep StandIn's usual answers.
        StandIn.answer("my/login", FIRST_LOGIN);
        LoginActivity login = logInFromMine(launchToMain());
        type(login.findViewById(R.id.login_phone_number_edit), "13812345678");
        type(login.findViewById(R.id.verification_code_edit), "123456");
        tap(login.findViewById(R.id.login_btn));
        SettingPasswordActivity password = openNext(login, SettingPasswordActivity.class);
        // The same password screen serves both flows; its button reads 登录 after a login and 注册
        // after registering.
        assertEquals("登录", ((TextView) password.findViewById(R.id.login_btn)).getText().toString());
        tap(password.findViewById(R.id.user_service_protocol));
        UserProtocolActivity agreement = openNext(password, UserProtocolActivity.class);
        WebView page = agreement.findViewById(R.id.user_protocol_web);
        // Only the URL handed to the WebView is checked, not the page it shows.
        assertEquals("https://h5.example/share/agreement", shadowOf(page).getLastLoadedUrl());
        // The password screen is still alive under the agreement screen, so its fields can be
        // filled without going back.
        setPasswords(password, "abc12345", "abc12345");
        tap(password.findViewById(R.id.login_btn));
        // After the password is set, the flow opens MainActivity instead of returning to the login
        // screen.
        openNext(password, MainActivity.class);
        toast("登录成功");
        assertTrue(StandIn.requested("POST my/loginregister"));
        assertEquals("udid-13812345678", alias());
        assertTheUserIsStored();
    }

    @Test
    public void registerWithAnInvitationCodeThenAPasswordOpensTheMainScreen() throws Exception {
        LoginActivity login = logInFromMine(launchToMain());
        tap(login.findViewById(R.id.fast_registration_text));
        RegisterActivity register = openNext(login, RegisterActivity.class);
        type(register.findViewById(R.id.register_phone_number_edit), "13812345678");
        type(register.findViewById(R.id.register_invite_code_edit), "CZD8K2");
        tap(register.findViewById(R.id.register_get_verification_code_rl));
        toast("验证码发送成功!");
        type(register.findViewById(R.id.register_verification_code_edit), "123456");
        tap(register.findViewById(R.id.register_next_btn));
        SettingPasswordActivity password = openNext(register, SettingPasswordActivity.class);
        assertEquals("注册", ((TextView) password.findViewById(R.id.login_btn)).getText().toString());
        setPasswords(password, "abc12345", "abc12345");
        tap(password.findViewById(R.id.login_btn));
        openNext(password, MainActivity.class);
        toast("注册成功");
        // All three register requests must have been made; their order is not checked.
        assertTrue(StandIn.requested("POST my/registercode") && StandIn.requested("POST my/registerfirst")
                && StandIn.requested("POST my/register"));
        assertTheUserIsStored();
    }

    @Test
    public void rongBeiLoginWithAPasswordStoresTheUser() throws Exception {
        LoginActivity login = logInFromMine(launchToMain());
        tap(login.findViewById(R.id.rongbei_login));
        // Choosing RongBei login closes the login screen before the RongBei screen opens.
        assertTrue(login.isFinishing());
        RongBeiLoginActivity rongBei = openNext(login, RongBeiLoginActivity.class);
        type(rongBei.findViewById(R.id.rongbei_login_phone_edit), "13812345678");
        type(rongBei.findViewById(R.id.rongbei_password_edit), "abc12345");
        tap(rongBei.findViewById(R.id.rongbei_login_btn));
        toast("登录成功");
        assertTrue(rongBei.isFinishing());
        assertTrue(StandIn.requested("POST my/rbpwd"));
        assertTheUserIsStored();
    }

    @Test
    public void logOutFromSettingsShowsTheLoggedOutMineTab() throws Exception {
        // A stored user makes the Mine tab show the logged-in view with its settings row.
        Drive.logIn(app);
        MainActivity main = launchToMain();
        tap(tab(main, 2).getView().findViewById(R.id.user_setting_rl));
        SystemSettingActivity settings = openNext(main, SystemSettingActivity.class);
        tap(settings.findViewById(R.id.login_out_text));
        // Logging out asks for confirmation first, and the latest dialog is that confirmation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确定退出登录？", ((TextView) confirm.findViewById(R.id.dialog_content_text)).getText().toString());
        tap(confirm.findViewById(R.id.tv_confirm));
        // Confirming clears the stored uuid, so reading it afterwards gives an empty string.
        assertEquals("", SPUtil.getFormKey(app, "userUuid"));
        // Logout opens a new MainActivity, whose Mine tab shows the login row and hides the
        // logged-in block.
        View mine = tab(openNext(settings, MainActivity.class), 2).getView();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.login_ll).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.login_after_ll).getVisibility());
    }

    @Test
    public void loginRegisterAndPasswordChecksShowTheirMessages() throws Exception {
        MainActivity main = launchToMain();
        LoginActivity login = logInFromMine(main);
        // A code is typed but no phone, so the phone check is the one that fails first.
        type(login.findViewById(R.id.verification_code_edit), "12");
        tap(login.findViewById(R.id.login_btn));
        toast("手机号码不能为空!");
        // Seven digits fail the phone format check before the code is looked at.
        type(login.findViewById(R.id.login_phone_number_edit), "1381234");
        tap(login.findViewById(R.id.login_btn));
        toast("手机号码格式不正确!");
        type(login.findViewById(R.id.login_phone_number_edit), "13812345678");
        tap(login.findViewById(R.id.login_btn));
        // With a valid phone, the two-digit code 12 now fails its format check.
        toast("验证码格式不正确!");
        // Each answer set for my/login replaces the previous one, so one screen can be driven
        // through one refusal after another.
        StandIn.answer("my/login", "{\"code\":\"500\",\"msg\":\"验证码已过期\",\"data\":null}");
        type(login.findViewById(R.id.verification_code_edit), "123456");
        tap(login.findViewById(R.id.login_btn));
        toast("验证码已过期");
        // An answer without a code is refused with its message too.
        StandIn.answer("my/login", "{\"msg\":\"系统维护中\"}");
        tap(login.findViewById(R.id.login_btn));
        toast("系统维护中");
        // A refused login (data null) shows the server's message, and nothing throws on the main thread.
        List<Throwable> crashes = new ArrayList<>();
        // Catches errors that RxJava would otherwise send to its default handler; the reset in
        // finally restores that handler for later tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            StandIn.answer("my/login", "{\"code\":\"200\",\"msg\":\"\",\"data\":{\"code\":\"2003\",\"msg\":\"账号已冻结\",\"data\":null}}");
            tap(login.findViewById(R.id.login_btn));
            toast("账号已冻结");
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals("[]", crashes.toString());
        // A code asked for, the screen left and opened again inside the minute.
        tap(login.findViewById(R.id.login_get_verification_code_rl));
        toast("验证码发送成功!");
        tap(login.findViewById(R.id.shutdown_login_img));
        // Idles two seconds so the closed screen finishes before the Mine tab is tapped again.
        idle(2000);
        Thread.sleep(1000); // the code button drops a second tap within a second
        login = logInFromMine(main);
        type(login.findViewById(R.id.login_phone_number_edit), "13812345678");
        tap(login.findViewById(R.id.login_get_verification_code_rl));
        // The second request inside the minute is refused with this message.
        toast("操作太频繁，请1分钟后重新发送!");

        tap(login.findViewById(R.id.fast_registration_text));
        RegisterActivity register = openNext(login, RegisterActivity.class);
        type(register.findViewById(R.id.register_phone_number_edit), "13812345678");
        // A single space counts as empty, so the empty-code message shows.
        type(register.findViewById(R.id.register_verification_code_edit), " ");
        tap(register.findViewById(R.id.register_next_btn));
        toast("验证码不能为空!");
        type(register.findViewById(R.id.register_verification_code_edit), "123456");
        tap(register.findViewById(R.id.register_next_btn));
        SettingPasswordActivity password = openNext(register, SettingPasswordActivity.class);
        // The first password is empty and the second is filled, so the empty check can be reached
        // once the agreement is accepted.
        setPasswords(password, "", "abc12345");
        // The checkbox starts ticked; this tap clears it, so the agreement message appears first.
        tap(password.findViewById(R.id.agree_checkbox));
        tap(password.findViewById(R.id.login_btn));
        toast("请先同意用户协议");
        tap(password.findViewById(R.id.agree_checkbox));
        tap(password.findViewById(R.id.login_btn));
        toast("密码不能为空!");
        // abc12 has five characters and fails the format check.
        setPasswords(password, "abc12", "abc12");
        tap(password.findViewById(R.id.login_btn));
        toast("密码格式不正确!");
        // The two passwords differ only in the last digit.
        setPasswords(password, "abc12345", "abc12346");
        tap(password.findViewById(R.id.login_btn));
        toast("两次输入密码不一致!");
        // None of the refused steps stored a user.
        assertEquals("", SPUtil.getFormKey(app, "userUuid"));
    }
}
