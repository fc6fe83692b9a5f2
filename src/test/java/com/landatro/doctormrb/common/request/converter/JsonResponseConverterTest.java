/*
 * Checks how JsonResponseConverter turns an OkHttp response into a BaseModel. The api-version
 * header on the request decides how the data field is decoded: Base64 text, a JSON string, a plain
 * object or AES text. The errCode decides whether the model comes back unchanged, comes back with
 * a replaced message, or becomes an IllegalStateException. Each case builds a 200 response with
 * reply around an envelope body, then converts it through an anonymous subclass so the target type
 * is known.
 */
package com.landatro.doctormrb.common.request.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.dorredor.baseframe.utils.StartActivityCallback;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.security.CryptoKeys;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Response parsing by api-version and errCode, as the app's converters subclass it. */
@RunWith(RobolectricTestRunner.class)
public class JsonResponseConverterTest {

    private static final String VERSION = "{\"version\":\"2.1.0\",\"forceUpdate\":\"1\"}";

    /**
     * The api-version header goes on the request that the response refers back to, not on the
     * response itself. The status is always 200 here, so only the body and the version steer the
     * converter.
     */
    private static Response reply(String apiVersion, String body) {
        Request request = new Request.Builder().url("http://127.0.0.1/doctorapi/x").header("api-version", apiVersion).build();
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
    }

    /**
     * Code and msg are spliced in unescaped, so they must hold no quotes. dataJson is inserted
     * raw, so a string payload must carry its own quotes; for example, envelope("0", "ok", "null")
     * gives {"errCode":"0","errMsg":"ok","data":null}.
     */
    private static String envelope(String code, String msg, String dataJson) {
        return "{\"errCode\":\"" + code + "\",\"errMsg\":\"" + msg + "\",\"data\":" + dataJson + "}";
    }

    /**
     * The empty braces make an anonymous subclass whose generic superclass keeps
     * BaseModel<AppVersion> at runtime, which a plain instance would lose to erasure.
     */
    private static BaseModel<AppVersion> version(String apiVersion, String body) throws Throwable {
        return new JsonResponseConverter<BaseModel<AppVersion>>() {
        }.convertResponse(reply(apiVersion, body));
    }

    @Test
    public void dataIsDecodedAsTheApiVersionAsks() throws Throwable {
        String base64 = Base64.getEncoder().encodeToString(VERSION.getBytes(StandardCharsets.UTF_8));
        assertEquals("2.1.0", version("2.5.0", envelope("0", "ok", "\"" + base64 + "\"")).getData().getVersion());
        // For 1.5.0 the data is a JSON string literal: toJSONString wraps the text in quotes and
        // escapes its inner quotes, so the converter has to parse that string a second time.
        assertEquals("1", version("1.5.0", envelope("0", "ok", com.alibaba.fastjson.JSON.toJSONString(VERSION)))
                .getData().getForceUpdate());
        assertEquals("2.1.0", version("2.0.0", envelope("0", "ok", VERSION)).getData().getVersion());

        // 4.0.0 expects data encrypted with CryptoKeys.DECRYPT_KEY, here a two-element array, so
        // the target type is a list.
        String aes = StartActivityCallback.encrypt(CryptoKeys.DECRYPT_KEY, "[" + VERSION + "," + VERSION + "]");
        BaseModel<List<AppVersion>> list = new JsonResponseConverter<BaseModel<List<AppVersion>>>() {
        }.convertResponse(reply("4.0.0", envelope("0", "ok", "\"" + aes + "\"")));
        assertEquals(2, list.getData().size());
        assertEquals("2.1.0", list.getData().get(1).getVersion());

        // An error reply of an encrypted endpoint carries no data.
        BaseModel<AppVersion> expired = version("4.0.3", envelope("43", "x", "null"));
        assertEquals("43", expired.getErrCode());
        assertNull(expired.getData());
    }

    @Test
    public void errCodesAreHandedOnRewordedOrThrown() throws Throwable {
        // These codes, 0 included, come back unchanged with their own message.
        for (String code : new String[]{"0", "58", "3", "906", "2357"}) {
            BaseModel<AppVersion> model = version("2.0.0", envelope(code, "msg" + code, "null"));
            assertEquals(code, model.getErrCode());
            assertEquals("msg" + code, model.getErrMsg());
        }
        // Codes 43 and 44 keep their code but get fixed messages in place of the server's.
        assertEquals("登录失效，请重新登录", version("2.0.0", envelope("43", "ticket", "null")).getErrMsg());
        assertEquals("由于您已经长时间未使用，当前登录已失效，请重新登录",
                version("2.0.0", envelope("44", "expired", "null")).getErrMsg());
        // Code 1 with a typed data target throws, and the exception message is the server's
        // errMsg.
        try {
            version("2.0.0", envelope("1", "密码错误", "null"));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("密码错误", e.getMessage());
        }
        // A reply without data is read for its code and message only, whatever the code.
        BaseModel<Void> empty = new JsonResponseConverter<BaseModel<Void>>() {
        }.convertResponse(reply("2.0.0", envelope("1", "失败", "null")));
        assertEquals("失败", empty.getErrMsg());
    }
}
