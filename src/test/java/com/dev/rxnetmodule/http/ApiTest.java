/*
 * Checks the requests that Api.getDefault() sends to a LoopbackServer and what it does with the
 * answers. It covers which paths get encrypted bodies and which get plain JSON, that a token
 * header is stored in Hawk, and that an offline code sends a broadcast. setUp stores a user uuid
 * and phone before the server starts; tearDown stops the server, which puts the base address
 * setting back.
 */
package com.dev.rxnetmodule.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dev.rxnetmodule.LoopbackServer;
import com.dev.rxnetmodule.util.SPUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * What the ApiService that Api builds sends to the server and does with its answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private LoopbackServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The stored uuid and phone are what the requests carry; the plain-path test checks that
        // the phone arrives and the uuid does not.
        SPUtil.setValue(app, "userUuid", "uuid-1");
        SPUtil.setValue(app, "userphone", "13812345678");
        server = new LoopbackServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void formCallArrivesRsaEncrypted() {
        Map<String, String> params = new HashMap<>();
        params.put("version", "3.0");
        // new char[300] is 300 NUL characters, and replace turns each of them into an 'x'.
        params.put("app_model", new String(new char[300]).replace('\0', 'x'));
        Api.getDefault().myVersion(params).blockingFirst();

        assertEquals("/my/version", server.path);
        // A body that was still plain JSON would start with a brace.
        assertFalse(server.body.trim().startsWith("{"));
        // The MIME decoder accepts the line breaks a Base64 body may contain.
        byte[] encrypted = Base64.getMimeDecoder().decode(server.body);
        // The JSON is longer than one block, so it arrives as two or more whole 256-byte blocks.
        assertTrue(encrypted.length >= 512);
        assertEquals(0, encrypted.length % 256);
    }

    @Test
    public void plainPathArrivesAsJsonWithoutUuid() {
        Map<String, String> params = new HashMap<>();
        params.put("url", "https://example.com/a");
        Api.getDefault().analysisCommit(params).blockingFirst();

        assertEquals("/largev/url", server.path);
        JsonObject json = new JsonParser().parse(server.body).getAsJsonObject();
        assertEquals("https://example.com/a", json.get("url").getAsString());
        assertEquals("13812345678", json.get("login_phone").getAsString());
        assertFalse(json.has("login_uuid"));
    }

    @Test
    public void tokenHeaderIsStored() {
        server.token = "token-7";
        // An empty parameter map is enough, since only the answer's headers matter here.
        Api.getDefault().getInvitationCode(new HashMap<String, String>()).blockingFirst();

        assertEquals("token-7", Hawk.get("token"));
    }

    @Test
    public void offlineCodeSendsBroadcast() {
        server.answer = "{\"code\":\"40500406\",\"msg\":\"账号已在其他设备登录\",\"data\":null}";
        Api.getDefault().getInvitationCode(new HashMap<String, String>()).blockingFirst();

        boolean sent = false;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // One broadcast with the action offline is enough; other broadcasts may be sent as
            // well.
            sent |= "offline".equals(intent.getAction());
        }
        assertTrue(sent);
    }
}
