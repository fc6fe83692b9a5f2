/*
 * Checks the HTTP setup the application creates against the replacement server that AppRun runs.
 * post builds a signed JSON request to a path and keeps the request that was actually sent. One
 * test reads the headers that request carried. The other subscribes a BaseObserver and waits for
 * the toast it shows on a 404 and on a refused connection.
 */
package com.landatro.doctormrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The HTTP client MainApplication sets up (OkGo with common headers) against the replacement
 * server: a signed POST as the app's models send it, and the failures BaseObserver shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Rule
    public final AppRun run = new AppRun();

    /**
     * The converter is wrapped so that the request as sent, including the headers the client
     * added, is saved into sent[0] before the body is parsed. sent needs at least one slot.
     */
    private static Observable<BaseModel<AppVersion>> post(String path, Request[] sent) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appVersion", "1.0.0");
        return OkGo.<BaseModel<AppVersion>>post(ApiEndpoints.buildUrl(path))
                .headers("api-version", ApiEndpoints.currVersion[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new JsonResponseConverter<BaseModel<AppVersion>>() {
                    @Override
                    public BaseModel<AppVersion> convertResponse(Response response) throws Throwable {
                        sent[0] = response.request();
                        return super.convertResponse(response);
                    }
                })
                .adapt(new ObservableBody<BaseModel<AppVersion>>());
    }

    @Test
    public void signedPostCarriesCommonHeadersAndApiVersion() {
        Request[] sent = new Request[1];
        // blockingFirst waits for the reply, and the converter has filled sent[0] before the reply
        // is emitted, so the checks below can read it.
        BaseModel<AppVersion> reply = post(ApiEndpoints.currVersion[0], sent).blockingFirst();
        assertEquals("0", reply.getErrCode());
        // The version must equal the one in the server's store, which shows the reply really came
        // from that server.
        assertEquals(run.server.store().object("appVersion").getString("version"), reply.getData().getVersion());

        assertEquals("POST", sent[0].method());
        assertEquals("2.0.0", sent[0].header("api-version"));
        assertEquals("YOUR_APP_ID", sent[0].header("app"));
        assertEquals("AD", sent[0].header("plat"));
        assertEquals("json", sent[0].header("format"));
        assertNotNull(sent[0].header("token"));
        assertTrue(sent[0].body().contentType().toString().startsWith("application/json"));
    }

    private void assertToastAfterRequest(String path, String toast) {
        // The request runs on an io thread and delivers to the main looper, which only moves while
        // waitFor idles it. So the test waits on the toast rather than on the subscription.
        post(path, new Request[1]).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseModel<AppVersion>>(RuntimeEnvironment.getApplication()) {
                });
        run.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failuresAreShownAsToasts() {
        assertToastAfterRequest("/appinfo/nosuchpage", "服务端响应404");
        // Nothing listens on port 1 of this machine.
        System.setProperty(ApiEndpoints.BASE_URL_SETTING, "http://127.0.0.1:1/doctorapi");
        assertToastAfterRequest(ApiEndpoints.currVersion[0], "网络连接失败,请查看网络");
    }
}
