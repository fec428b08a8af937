/*
 * Runs one-time setup of third-party libraries on an IntentService worker thread. Callers use
 * either static starter, which sends an intent carrying one of two action strings. onHandleIntent
 * runs the same sequence for both: the hotfix manager first, then screen auto-layout, the shared
 * OkGo HTTP client and JPush. The inner trust manager and hostname verifier build their checks on
 * the platform's default TLS validation.
 */
package com.rensaren.businessapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * 首次初始化完成所有的第三方库的配置
 */
public class InitializeService extends IntentService {
    /**
     * These action strings are how onHandleIntent tells requests apart, so the starters and the
     * handler must use the same constants.
     */
    private static final String ACTION_FOO = "com.rensaren.businessapp.services.action.FOO";
    private static final String ACTION_BAZ = "com.rensaren.businessapp.services.action.BAZ";

    private static final String EXTRA_PARAM1 = "com.rensaren.businessapp.services.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.rensaren.businessapp.services.extra.PARAM2";

    public InitializeService() {
        // IntentService uses this name for its worker thread.
        super("InitializeService");
    }

    public static void startActionFoo(Context context, String param1, String param2) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_FOO);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        // Returns at once. The setup runs later, queued on the worker thread, so callers can't
        // assume the libraries are ready when this call returns.
        context.startService(intent);
    }

    public static void startActionBaz(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_BAZ);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or an action matching neither constant, does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_FOO.equals(action)) {
                handleActionFoo();
            } else if (ACTION_BAZ.equals(action)) {
                // The second action runs the same setup as the first, so either starter
                // initializes everything.
                handleActionFoo();
            }
        }
    }

    /**
     * Handle action Foo in the provided background thread.
     */
    private void handleActionFoo() {
        //初始化热修复
        initHotfix();
        //初始化屏幕自适应
        AutoLayoutConifg.getInstance().useDeviceSize().init(getApplication());
        //初始化网络请求
        initOkGo();
        //初始化极光推送
        JPushInterface.init(getApplication());
        JPushInterface.setDebugMode(true);
    }

    /**
     * Handle action Baz in the provided background thread with the provided
     * parameters.
     */
    private void handleActionBaz(String param1, String param2) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    //初始化热修复
    private void initHotfix() {
        //获得版本名
        String version = "1.0.3";
        try {
            // If the package lookup throws, the preset version string is kept and setup continues.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        // The version found above goes to the hotfix manager along with the other settings.
        // initialize() runs only after every setter in the chain.
        SophixManager.getInstance().setContext(getApplication())
                .setAppVersion(version)
                .setAesKey(null)
                .setEnableDebug(false)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {

                    }
                }).initialize();
    }

    //https证书校验：检查有效期并交给系统默认的校验
    private class SafeTrustManager implements X509TrustManager{

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Accepts a server chain only if every certificate is within its validity period and
            // every default X509 trust manager accepts it.
            try {
                for (X509Certificate certificate : chain) {
                    // Throws for a certificate that has expired or is not yet valid, which skips
                    // the default checks below.
                    certificate.checkValidity();//检查证书是否过期
                }
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trust store.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        ((X509TrustManager) manager).checkServerTrusted(chain, authType);
                    }
                }

            } catch (Exception e) {
                // Every failure, whatever its type, reaches the caller as a CertificateException,
                // so the handshake is refused.
                throw new CertificateException(e);
            }

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

    }
    private class SafeHostnameVerifier implements HostnameVerifier{

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Hostname matching is left entirely to HttpsURLConnection's default verifier.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * Sets up the shared OkGo client. Every request carries the rensarenHeaders header and skips
     * the cache. Reads and writes may each stall up to 60 s, and connecting gives up after 9 s.
     */
    private void initOkGo() {
        //全局公共头
        HttpHeaders headers = new HttpHeaders();
        headers.put("rensarenHeaders", "commonHeaderValue1");

        OkHttpClient.Builder builder =new OkHttpClient.Builder();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        // Added as an application interceptor, it logs full request and response bodies for every
        // call made through this client.
        builder.addInterceptor(loggingInterceptor);

        //全局的读取超时时间
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(9000, TimeUnit.MILLISECONDS);

        // build() runs after the interceptor and all three timeouts are set, so the client handed
        // to OkGo carries them. setRetryCount(3) is applied globally along with the other
        // settings.
        OkGo.getInstance().init(getApplication())
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)    //全局统一缓存时间，永不过期
                .setRetryCount(3)
                .addCommonHeaders(headers);
    }


}
