/*
 * Converts an OkHttp response into the generic type T for the okgo Converter, taking the target
 * type from the type argument of a subclass's generic superclass. When that type's raw class is
 * BaseModel, parseModel decodes the envelope (plain, base64-wrapped or decrypted data, chosen by
 * request headers), and the error code then decides whether the model is returned or an exception
 * is thrown. For any other raw type, the body is parsed straight into the full type, and it is
 * decrypted first when the request's version header equals ApiEndpoints.version. The response is
 * closed after parsing on every path that reads the body.
 */
package com.landatro.doctormrb.common.request.converter;

import android.util.Base64;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.net.model.ErrorModelBuilder;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.security.CryptoKeys;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.dorredor.baseframe.utils.StartActivityCallback;
import com.dorredor.baseframe.utils.StringUtils;

import com.lzy.okgo.convert.Converter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonResponseConverter<T> implements Converter<T> {
    /**
     * Resolved on the first call from the subclass's generic superclass, so the converter must be
     * subclassed with a concrete type argument.
     */
    private Type type;

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null)
            type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // A bare class such as String is rejected, because the code below reads the first type
        // argument; for example, BaseModel<User> gives raw type BaseModel and argument User.
        if (!(type instanceof ParameterizedType))
            throw new IllegalStateException("响应回调函数泛型参数缺失");
        //响应的数据类型 e.g. List<T>,T
        Type rawType = ((ParameterizedType) type).getRawType();
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        if (body == null)
            return null;
        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(body.charStream());

        BaseModel model = null;
        if (rawType == BaseModel.class) {
            //无响应数据解析
            if (typeArgument == Void.class) {
                ErrorModelBuilder errorModelBuilder = gson.fromJson(jsonReader, ErrorModelBuilder.class);
                response.close();
                return (T) errorModelBuilder.toBaseModel();
            }
            model = parseModel(jsonReader, type, gson, response);
            response.close();
        } else {
            T t = null;
            // When this request header equals ApiEndpoints.version, the whole body is a JSON
            // string holding ciphertext, which is decrypted with CryptoKeys.DECRYPT_KEY and then
            // parsed into the full type.
            if( ApiEndpoints.version.equals(response.request().header(ApiEndpoints.versionHeader))){
                String data = gson.fromJson(jsonReader, String.class);
                t = gson.fromJson(StartActivityCallback.decrypt(CryptoKeys.DECRYPT_KEY, data), type);
            }else{
                t = gson.fromJson(jsonReader, type);
            }
            response.close();
            return t;
        }
        //此处可以判断 BaseModel中的返回码
        String code = model.getErrCode();
        // Codes 43 and 44 get fixed replacement messages before the switch decides what happens to
        // the model.
        if (code.equals("43")) {
            model.setErrMsg("登录失效，请重新登录");
        } else if (code.equals("44")) {
            model.setErrMsg("由于您已经长时间未使用，当前登录已失效，请重新登录");
        }
        String msg = model.getErrMsg();
        // 以下返回码交给调用方处理，其余返回码抛出异常
        switch (code) {
            case "0":
            case "44":
            case "43":
            case "58":
            case "3":
            case "906":
            case "2357":
                return (T) model;
        }
        throw new IllegalStateException(msg);
    }

    /**
     * Chooses a decoding by request header: api-version 1.5.0 or 2.5.0 means the data field is a
     * string, possibly base64, holding JSON; a versionHeader matching the 4.x.x pattern means the
     * data is decrypted and the model is rebuilt with the same code and message; otherwise the
     * whole body is parsed as the given type.
     */
    private BaseModel parseModel(JsonReader jsonReader, Type type, Gson gson, Response response) throws IOException {
        BaseModel model;
        if (response.request()!=null && !StringUtils.isEmpty(response.request().header("api-version")) &&
                (response.request().header("api-version").equals("1.5.0") ||
                        response.request().header("api-version").equals("2.5.0") )) {
            model = gson.fromJson(jsonReader, BaseModel.class);
            String data1 = (String) model.getData();
            // data1 base64解密
            if (StringUtils.isEmpty(data1)) {
                model.setData(null);
            } else {
                // The cast requires the type argument to be a plain class, so BaseModel<List<X>>
                // cannot take this path.
                Class clazz = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
                String data2=null;
                // Strings not shaped like base64 are treated as plain JSON; for example, {"a":1}
                // fails the pattern because of its braces and is parsed as is.
                if(isBase64(data1)){
                    data2 = new String(Base64.decode(data1, Base64.DEFAULT));
                }else{
                    data2 = data1;
                }

                Object data = gson.fromJson(data2, clazz);
                model.setData(data);
            }

        } else if(response.request()!=null && !StringUtils.isEmpty(response.request().header(ApiEndpoints.versionHeader)) && response.request().header(ApiEndpoints.versionHeader).matches("^4.\\d.\\d$")){
            model = null;
            try {
                BaseModel baseModel = gson.fromJson(jsonReader, BaseModel.class);
                T t = gson.fromJson(StartActivityCallback.decrypt(CryptoKeys.DECRYPT_KEY, (String) baseModel.getData()), ((ParameterizedType)type).getActualTypeArguments()[0]);
                model = new BaseModel();
                model.setData(t);
                model.setErrCode(baseModel.getErrCode());
                model.setErrMsg(baseModel.getErrMsg());
            } catch (JsonIOException e) {
                throw new RuntimeException(e);
            } catch (JsonSyntaxException e) {
                throw new RuntimeException(e);
            }
        }else {
            model = gson.fromJson(jsonReader, type);
        }
        return model;
    }

    static private boolean isBase64(String val) {
        // Requires groups of four alphabet characters with optional final padding, so the length
        // must be a multiple of four: "YWJj" passes, "YWJ" fails, and the empty string fails.
        boolean isValidStructure =
                Pattern.matches("^([A-Za-z0-9+/]{4})*" +
                        "([A-Za-z0-9+/]{4}|" +
                        "[A-Za-z0-9+/]{3}=|" +
                        "[A-Za-z0-9+/]{2}==)$", val);
        if (!isValidStructure) {return false;}
        return true;
    }
}
