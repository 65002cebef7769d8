/*
 * Robolectric tests that post form requests through RequestManager to the address in the
 * dataflow.api system property, after AppTestSupport.startApi runs before each test. Each post
 * blocks in await until the shared callback fills answer[0]: the body on success, or "errorNo
 * errorMsg" on failure. tearDown resets the static debug flag so it cannot leak into later tests.
 */
package com.talrorio.commonlibrary.http;

import static com.talrorio.dataflow.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talrorio.commonlibrary.config.DebugConfig;
import com.talrorio.dataflow.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    /**
     * A one-element array, so the anonymous callback can write the value the test reads.
     */
    private final String[] answer = new String[1];
    private final ResponseCallback callback = new ResponseCallback() {
        public void onSuccess(String flag, Map headers, String json) {
            answer[0] = json;
        }

        public void onFailure(String flag, Map header, int errorNo, String errorMsg) {
            answer[0] = errorNo + " " + errorMsg;
        }
    };

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        DebugConfig.debugMode = false;
    }

    private void post(String path, String phone) {
        RequestParams params = new RequestParams();
        params.getParams().put("phoneNumber", phone);
        params.getHeaders().put("X-Client", "version=1.1.00.1;");
        RequestManager.getInstance().post(System.getProperty("dataflow.api") + path, params, callback);
        await("answer", () -> answer[0] != null);
    }

    @Test
    public void postSendsTheFormAndLogsOnlyInDebugMode() {
        post("/api/send_captcha/", "13900009999");
        assertEquals("{\"code\":100,\"msg\":\"验证码已发送\"}", answer[0]);
        // Debug mode starts off, so the first post logs nothing under the RequestManager tag.
        assertTrue(ShadowLog.getLogsForTag("RequestManager").isEmpty());

        DebugConfig.debugMode = true;
        // Cleared so await waits for the new answer and not the previous one.
        answer[0] = null;
        // A 3-digit phone is still delivered to onSuccess as JSON, with code 101 in the body.
        post("/api/send_captcha/", "139");
        assertTrue(answer[0].contains("\"code\":101"));
        assertEquals("post url=" + System.getProperty("dataflow.api") + "/api/send_captcha/", ShadowLog.getLogsForTag("RequestManager").get(0).msg);
    }

    @Test
    public void aFailedCallReportsTheFixedError() {
        post("/api/no_such_call/", "13900009999");
        // An unknown path reaches onFailure as error number -1 with the fixed text.
        assertEquals("-1 网络请求出错", answer[0]);
    }
}
