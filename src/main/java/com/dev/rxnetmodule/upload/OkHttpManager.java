/*
 * Builds one shared OkHttpClient, created lazily under a class lock, whose three interceptors
 * rewrite each outgoing request, store a token header from each response, and broadcast an offline
 * event when a response carries a given result code. Upload endpoints go through with only version
 * and device headers added; every other request's form fields are merged by signPost with the
 * stored phone, uuid and Android ID and sent as a JSON body, RSA-encrypted and Base64 encoded
 * unless the URL is in a fixed list. Certificates are checked with the platform's default trust
 * manager.
 */
package com.dev.rxnetmodule.upload;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.SSL;
import com.dev.rxnetmodule.util.RSAUtils;
import com.dev.rxnetmodule.util.SPUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpManager {
    /**
     * Assigned only inside the synchronized block in getInstance, so every caller shares one
     * client with the same interceptor chain and connection settings.
     */
    private static OkHttpClient okHttpClient;

    /**
     * Overwritten from SPUtil storage on every signPost call, so they hold whatever the most
     * recent call read.
     */
    private static String uuid, phone;

    public static OkHttpClient getInstance() {
        // The outer check skips locking once the client exists; the inner check stops a thread
        // that waited on the lock from building a second client.
        if (okHttpClient == null) {
            synchronized (OkHttpManager.class) {
                if (okHttpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();

                    // The same manager backs the SSL socket factory and is handed to OkHttp, so
                    // certificate checks follow the device's installed root certificates.
                    final X509TrustManager trustManager = platformTrustManager();

                    builder
                            .sslSocketFactory(new SSL(trustManager), trustManager)
                            .build();

                    // 全局超时配置
                    builder.connectTimeout(30, TimeUnit.SECONDS);
                    builder.readTimeout(20, TimeUnit.SECONDS);
                    builder.writeTimeout(20, TimeUnit.SECONDS);
                    builder.retryOnConnectionFailure(true);

                    // 拦截器
                    builder.addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            String url = request.url().toString();
                            // Upload endpoints are matched on the URL's last characters: a URL
                            // ending in "upload" has "upload" as its last 6 characters, so its
                            // body passes through untouched with only the two headers added.
                            if (url.substring(url.length() - 9, url.length()).equals("uploadimg") ||
                                    url.substring(url.length() - 5, url.length()).equals("video") ||
                                    url.substring(url.length() - 6, url.length()).equals("upload")) {
                                // Rebuilds the same URL from a fresh builder without changing it.
                                HttpUrl.Builder builder = request.url().newBuilder();

                                return chain.proceed(
                                        request.newBuilder()
                                                .addHeader("version","3.0")
                                                .addHeader("device","2")
                                                .method(request.method(),request.body())
                                                .url(builder.build())
                                                .build());
                            }
                            // Every request that is not an upload is cast to FormBody, so those
                            // requests must carry a form-encoded body.
                            FormBody formBody = (FormBody) request.body();
                            String params = "";
                            // The endpoints in this chain get plain JSON (aesEncode false); each
                            // constant is passed through Api.url and compared exactly, so any
                            // other URL, including one with different query parameters, falls to
                            // the encrypted branch.
                            if (url.substring(url.length() - 16, url.length()).equals("question/content")){
                                params = signPost(formBody, false,null);
                            }else if (url.equals(Api.url("https://api.backend.example/largev/trendsfirst"))){
                                params = signPost(formBody, false,null);
                            }else if (url.equals(Api.url("https://api.backend.example/largev/url"))){
                                params = signPost(formBody, false,null);
                            }else if (url.equals(Api.url("https://api.backend.example/comment/commentfirst"))){
                                params = signPost(formBody, false,null);
                            }else if (url.equals(Api.url("https://api.backend.example/feedback/feedbackfirst"))){
                                params = signPost(formBody, false,null);
                            }else if (url.equals(Api.url("https://api.backend.example/operate/statistics"))){
                                params = signPost(formBody, false,null);
                            }else{
                                params = signPost(formBody, true,null);
                            }

                            // The original form body is replaced entirely, and the new one is
                            // labelled application/json even when it holds Base64 ciphertext.
                            RequestBody body = RequestBody.create(MediaType.parse("application/json"), params);
                            // addHeader appends rather than replaces, so a request that already
                            // has a version or device header sends both values.
                            return chain.proceed(
                                    request.newBuilder()
                                            .addHeader("version", "3.0")
                                            .addHeader("device", "2")
                                            .method(request.method(), body)
                                            .build());
                        }
                    });
                    builder.addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // Runs after the rewriting interceptor, so it sees the signed request;
                            // any non-empty "t" header overwrites the token stored in Hawk.
                            Response proceed = chain.proceed(chain.request());
                            if (!TextUtils.isEmpty(proceed.header("t"))) {
                                Hawk.put("token", proceed.header("t"));
                            }
                            return proceed;
                        }
                    });

                    builder.addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {

                            Response proceed = chain.proceed(chain.request());
                            // 拿到消息
                            ResponseBody body = proceed.body();
                            // Without a body or content type the response is returned unread.
                            if (body == null || body.contentType() == null) {
                                return proceed;
                            }
                            MediaType mediaType = body.contentType();
                            // string() consumes the body, which is why a new ResponseBody with the
                            // same media type and text is built at the end; returning the old one
                            // would give the caller an exhausted body.
                            String oldContent = body.string();
                            String result = oldContent;
                            // A body that isn't an HttpResult (an HTML error page, an empty body)
                            // is passed on unchanged, for the caller's converter to judge.
                            HttpResult httpResult;
                            try {
                                httpResult = new Gson().fromJson(result, HttpResult.class);
                            } catch (JsonParseException e) {
                                httpResult = null;
                            }
                            // Only the exact code string 40500406 sends the "offline" broadcast,
                            // and SPUtil.context must already be set; the response is still
                            // returned so the caller receives the body as well.
                            if (httpResult != null && "40500406".equals(httpResult.getCode())) {
                                Intent intent1 = new Intent();
                                intent1.setAction("offline");
                                SPUtil.context.sendBroadcast(intent1);
                            }

                            ResponseBody body1 = ResponseBody.create(mediaType, result);
                            return proceed.newBuilder().body(body1).build();
                        }
                    });


                    okHttpClient = builder.build();
                }
            }


        }


        return okHttpClient;
    }

    // 系统默认的证书校验
    private static X509TrustManager platformTrustManager() {
        try {
            // Initialising with a null KeyStore makes the factory use the system's default
            // certificates, and the first X509TrustManager it offers is returned.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Either failure becomes an IllegalStateException, which propagates out of getInstance
            // and leaves the client unbuilt.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager");
    }

    /**
     * Copies each form field into a map, a repeated name keeping its last value, then adds
     * login_phone (empty when none is stored) and device_number, and only the encrypted form adds
     * login_uuid; these overwrite any form field of the same name. Example: field a=1, stored
     * phone 123 and aesEncode false give JSON with keys a, login_phone and device_number.
     */
    public static String signPost(FormBody body, Boolean aesEncode,String uploadFilePath) {
        Map<String,Object> dataMap = new HashMap<String,Object>();
        for (int i = 0; i < body.size(); i++) {
            dataMap.put(body.name(i), body.value(i));
        }
        // These reads and the ANDROID_ID lookup need SPUtil.context set before the first request.
        uuid = SPUtil.getFormKey(SPUtil.context, "userUuid");
        phone = SPUtil.getFormKey(SPUtil.context, "userphone");

        String device_number = Settings.Secure.getString(SPUtil.context.getContentResolver(), Settings.Secure.ANDROID_ID);


        if (aesEncode) {
            dataMap.put("login_phone", phone == null ? "" : phone);//用户手机号
            dataMap.put("login_uuid", uuid == null ? "" : uuid);//用户uuid
            dataMap.put("device_number", device_number);//Android为androidid
            // The whole map becomes one JSON string before encryption; if encryption throws,
            // rsaEconded yields null and signPost returns null.
            String s = rsaEconded(new Gson().toJson(dataMap));
            Log.e("----------加密",s);
            return s;
        } else {
            dataMap.put("login_phone", phone == null ? "" : phone);//用户手机号
            dataMap.put("device_number", device_number);
            return new Gson().toJson(dataMap);
        }
    }

    /**
     * Returns the JSON encrypted with the embedded public key and Base64 encoded, or null on any
     * exception. rsa_json is local, so requests encrypted at the same time keep their own result.
     */
    public static String rsaEconded(String json) {
        String rsa_json = null;
        try {
            // The newlines inside the string are passed as-is to RSAUtils.loadPublicKey.
            String mPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsPuKhV1AkqWmM+Us9D7g\n" +
                    "N6QD/QWwyjfu3ug8N27WR/oROpx70NFQ6Guev5Ql1euQUSgRoff+T+HRvn79j1nQ\n" +
                    "UiP9+MqLqcIPbbmBzTyy2W6JY32jDasIDh6i/o5XhH1040hbHQ4VGqyPbGSNcSas\n" +
                    "n6URNtqgPKJmcs45Qq5ecVc1ULnRVjeKgv1XLTGCp3CDaG+ZkjhdwgXnUJo4APOx\n" +
                    "77L8J6F+BSbo+t2zHIu+8xFKABvrAF4iSn5g1KMmenBynu6bujhcnneVD3vVw4Z9\n" +
                    "G2cZ6LG4U0ix7xiVg0PGFhVA/gaXzXl+TFPIxa8KUOdJJeD4b5D4dwtwBWFnn+lS\n" +
                    "bQIDAQAB";
            PublicKey pubulickey = RSAUtils.loadPublicKey(mPublicKey);
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            byte[] content = json.getBytes();
            // encryptByPublicKey takes the encoded key bytes, so the loaded key is converted back
            // to its byte form.
            byte[] bytePublic = pubulickey.getEncoded();
            byte[] encryptedData = RSAUtils.encryptByPublicKey(content, bytePublic);
            // Base64.DEFAULT wraps the output in lines of 76 characters with a trailing newline,
            // so the request body contains those line breaks.
            byte[] restr = Base64.encode(encryptedData,Base64.DEFAULT);

            rsa_json = new String(restr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rsa_json;
    }
}
