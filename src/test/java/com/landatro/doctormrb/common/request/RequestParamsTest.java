/*
 * Checks the request bodies RequestParams builds, and one URL from ApiEndpoints. setUp stores a
 * ticket and a token in SpUtils and fills the shared params that every builder must carry through.
 * The signed and encrypted forms are verified with signed against Server.RSA_PUBLIC_KEY. The
 * encrypted bizContent is opened with StartActivityCallback.decrypt and CryptoKeys.AES_KEY. The
 * token forms are checked for the stored token and for having no sign at all.
 */
package com.landatro.doctormrb.common.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StartActivityCallback;
import com.landatro.doctormrb.common.security.CryptoKeys;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import server.Server;

/** Request bodies (signed, encrypted, token forms) and their sign, as RequestParams builds them. */
@RunWith(RobolectricTestRunner.class)
public class RequestParamsTest {

    /**
     * A string and an int param. assertCarriesParams checks that both come through, with pageNo
     * still read as the number 2.
     */
    private final Map<String, Object> params = new HashMap<>();

    @Before
    public void setUp() {
        // The builders read the ticket and token from SpUtils, so stored values are cleared and
        // set again before each test.
        SpUtils.getDefault().clear2();
        SpUtils.getDefault().putString2("ticket", "TK-1");
        SpUtils.getDefault().putString2("is_token", "TOK-1");
        params.put("patientId", "P1");
        params.put("pageNo", 2);
    }

    /** Checks the sign as the server does: sorted k=v pairs of every key but sign, SHA256withRSA. */
    private static boolean signed(JSONObject body) throws Exception {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = body.keys(); it.hasNext(); ) keys.add(it.next());
        keys.remove("sign");
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        // For example, keys app, bizContent and sign give the text app=…&bizContent=…, and sign is
        // never part of it.
        for (String k : keys) text.append(text.length() > 0 ? "&" : "").append(k).append('=').append(body.get(k));
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getDecoder().decode(Server.RSA_PUBLIC_KEY))));
        verifier.update(text.toString().getBytes(StandardCharsets.UTF_8));
        // The MIME decoder accepts line breaks inside the Base64 sign.
        return verifier.verify(Base64.getMimeDecoder().decode(body.getString("sign")));
    }

    private void assertCarriesParams(String bizContent) {
        com.alibaba.fastjson.JSONObject biz = JSON.parseObject(bizContent);
        assertEquals("P1", biz.getString("patientId"));
        assertEquals(2, biz.getIntValue("pageNo"));
    }

    @Test
    public void versionPicksSignedOrEncryptedBodyBothSignedWithTheAppKey() throws Exception {
        JSONObject plain = RequestParams.buildParamsForVersion("2.0.0", params);
        // Version 2.0.0 gives the plain signed body, with exactly these keys.
        assertEquals(new HashSet<>(Arrays.asList("app", "plat", "partner", "charset", "bizContent", "timestamp",
                "ticket", "sign")), keys(plain));
        assertEquals("TK-1", plain.getString("ticket"));
        assertEquals("AD", plain.getString("plat"));
        assertCarriesParams(plain.getString("bizContent"));
        assertTrue(signed(plain));
        // Changing bizContent after signing makes verification fail, so the sign covers
        // bizContent.
        plain.put("bizContent", "{\"patientId\":\"P2\"}");
        assertFalse(signed(plain));

        // Version 4.0.3 encrypts bizContent, so it no longer starts with a brace. The sign is
        // still checked over the encrypted text.
        JSONObject encrypted = RequestParams.buildParamsForVersion("4.0.3", params);
        assertFalse(encrypted.getString("bizContent").startsWith("{"));
        assertCarriesParams(StartActivityCallback.decrypt(CryptoKeys.AES_KEY, encrypted.getString("bizContent")));
        assertTrue(signed(encrypted));

        // Only a single digit in each place after "4." counts as an encrypted version.
        assertCarriesParams(RequestParams.buildParamsForVersion("4.0.10", params).getString("bizContent"));
        assertEquals(0, RequestParams.buildParamsForVersion("", params).length());

        // buildSignedJsonParams signs without looking at any version.
        JSONObject orgJson = RequestParams.buildSignedJsonParams(params);
        assertCarriesParams(orgJson.getString("bizContent"));
        assertTrue(signed(orgJson));
    }

    @Test
    public void tokenFormsCarryTheStoredTokenAndNoSign() throws Exception {
        // A caller's own format value overrides the default in the token body.
        params.put("format", "xml");
        JSONObject body = RequestParams.buildDefaultParams(params);
        assertEquals("TOK-1", body.getString("token"));
        assertEquals("P1", body.getString("patientId"));
        assertEquals("xml", body.getString("format"));
        assertFalse(body.has("sign") || body.has("bizContent"));

        // With null params the string form still carries the token and defaults format to json.
        Map<String, String> query = RequestParams.buildStringParams(null);
        assertEquals("TOK-1", query.get("token"));
        assertEquals("json", query.get("format"));

        HashMap<String, Object> urlParams = new HashMap<>();
        urlParams.put("remark", "a b&c");
        String url = ApiEndpoints.buildSignedUrl(ApiEndpoints.remoteVisitOrderBack[0], urlParams);
        // Fixed fields come first in the order app, plat, partner, token and format, then caller
        // params form-encoded, so a space becomes + and & becomes %26.
        assertEquals(ApiEndpoints.buildUrl(ApiEndpoints.remoteVisitOrderBack[0])
                + "?app=YOUR_APP_ID&plat=AD&partner=YOUR_PARTNER_ID&token=TOK-1&format=json&remark=a+b%26c", url);
    }

    private static HashSet<String> keys(JSONObject o) {
        // org.json's JSONObject exposes its keys only through an iterator, so they are copied into
        // a set for comparison.
        HashSet<String> out = new HashSet<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) out.add(it.next());
        return out;
    }
}
