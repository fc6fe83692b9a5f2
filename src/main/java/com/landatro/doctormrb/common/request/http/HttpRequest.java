/*
 * Holds the options from RequestBuilder and turns them into an OkHttp Request: GET sends the
 * parameters as a query string, and POST sends them as a JSON object or a form body depending on
 * the json flag. execute hands the request to the HttpClient singleton, which enqueues it.
 */
package com.landatro.doctormrb.common.request.http;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络访问请求类
 */
public class HttpRequest {
    private RequestBuilder options;

    public HttpRequest(RequestBuilder options) {
        this.options = options;
    }

    public static RequestBuilder newBuilder() {
        return new RequestBuilder();
    }

    private String buildUrl() {
        if (options.params.size() <= 0) {
            return options.url;
        }

        Uri.Builder buider = Uri.parse(options.url)
                .buildUpon();

        for (RequestParam param:options.params) {
            buider.appendQueryParameter(param.getName(), param.getValue() == null ? "" : param.getValue().toString());
        }
        return buider.build().toString();
    }

    private RequestBody buildBody() throws JSONException {
        if (options.json) {
            // JSON mode puts the raw value objects, so numbers and booleans keep their JSON types;
            // form mode converts values to strings and turns null into "".
            JSONObject jsonBody = new JSONObject();
            for (RequestParam param:options.params) {
                jsonBody.put(param.getName(),param.getValue());
            }

            String jsonBodyStr = jsonBody.toString();
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBodyStr);
        } else {
            FormBody.Builder bodyBuilder = new FormBody.Builder();

            for (RequestParam param:options.params) {
                bodyBuilder.add(param.getName(), param.getValue() == null ? "" : param.getValue().toString());
            }
            return bodyBuilder.build();
        }
    }

    /**
     * 发起请求
     *
     * @param callback 回调
     */
    public void execute(HttpCallBack callback) {
        HttpClient.getInstance().execute(this, callback);
    }

    public Request createRequest() {
        Request.Builder builder = new Request.Builder();

        // Any method other than GET or POST leaves the builder without a URL, and OkHttp's build
        // rejects that.
        if (options.method.equals("GET")) {
            builder.url(buildUrl());
            builder.get();
        } else if(options.method.equals("POST")) {
            builder.url(options.url);
            try {
                builder.post(buildBody());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }

    public static class RequestBuilder {
        /**
         * Defaults to GET; useGetMethod is the only method setter here.
         */
        private String method = "GET";

        private String url;

        /**
         * Read directly by the enclosing HttpRequest, which may access this nested class's private
         * fields.
         */
        private List<RequestParam> params = new ArrayList<>();

        private boolean json;

        private RequestBuilder() {}

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder useGetMethod() {
            this.method = "GET";
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
