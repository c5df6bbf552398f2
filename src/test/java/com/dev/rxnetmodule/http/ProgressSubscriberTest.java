/*
 * Sends calls through HttpUtil.toSubscribe to a LoopbackServer with a chosen answer, and records
 * whether ProgressSubscriber calls onSuccess with the data or onError with a message. The run
 * helper subscribes with callbacks that store into the volatile fields and set done. It then idles
 * the main looper until done or until about five seconds pass. The tests check three cases: code
 * 200 leads to the data, even when the data is null; another code leads to its msg; data whose
 * shape does not fit the call's type leads to an error.
 */
package com.dev.rxnetmodule.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dev.rxnetmodule.LoopbackServer;
import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.CheckVersionBean;
import com.dev.rxnetmodule.util.CacheMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Which answers reach ProgressSubscriber.onSuccess and which reach onError, through HttpUtil.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressSubscriberTest {
    private LoopbackServer server;
    private Application app;
    /**
     * JUnit makes a new instance for each test, so these start as null and false.
     */
    private volatile Object success;
    private volatile String error;
    private volatile boolean done;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new LoopbackServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void successCodeGivesData() throws Exception {
        server.answer = "{\"code\":\"200\",\"msg\":\"\",\"data\":{\"version_code\":\"31\"}}";
        run(Api.getDefault().myVersion(new HashMap<String, String>()));

        assertEquals("31", ((CheckVersionBean) success).getVersion_code());
    }

    @Test
    public void successWithoutDataGivesNull() throws Exception {
        // No answer is set, so the server gives its default: code 200 with null data.
        run(Api.getDefault().addInvitationCode(new HashMap<String, String>()));

        assertTrue(done);
        assertNull(error);
        assertNull(success);
    }

    @Test
    public void otherCodeGivesMessage() throws Exception {
        server.answer = "{\"code\":\"500\",\"msg\":\"邀请码不存在\",\"data\":null}";
        run(Api.getDefault().addInvitationCode(new HashMap<String, String>()));

        assertEquals("邀请码不存在", error);
    }

    @Test
    public void dataOfAnotherShapeGivesError() throws Exception {
        // An object where the call asks a String.
        server.answer = "{\"code\":\"200\",\"msg\":\"\",\"data\":{\"id\":\"9\"}}";
        run(Api.getDefault().invite(new HashMap<String, String>()));

        assertTrue(error != null);
    }

    /** Subscribes as the screens do and idles the main looper until an answer arrives. */
    private void run(Observable observable) throws InterruptedException {
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(app) {
            @Override
            protected void onSuccess(Object o) {
                success = o;
                done = true;
            }

            @Override
            protected void onError(String message) {
                error = message;
                done = true;
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        }, "test", ActivityLifeCycleEvent.DESTROY, PublishSubject.<ActivityLifeCycleEvent>create(),
                false, true, CacheMode.NO_CACHE);
        // At most 500 rounds, each idling the looper and then sleeping 10 ms, give the background
        // request about five seconds to post its result. A test whose callback never comes falls
        // through to its assertions, which then fail.
        for (int i = 0; i < 500 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
