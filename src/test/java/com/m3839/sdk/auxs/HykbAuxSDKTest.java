package com.m3839.sdk.auxs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.m3839.sdk.auxs.listener.HykbV2AuxInitListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HykbAuxSDKTest {
    static {
        startServer();
    }

    Activity activity;
    final List<String> results = new ArrayList<>();

    static void startServer() {
        try {
            String data = new File(HykbAuxSDKTest.class.getResource("/api.properties").toURI()).getPath();
            Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/ApiServer.java", "0", data).start();
            String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            System.setProperty("m3839.api.host", "http://127.0.0.1:" + line.replaceAll("\\D", "") + "/");
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void setUp() {
        AuxsSdk.setSdkInitialized(AuxsSdk.getInstance(), false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    void installClient() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.xmcy.hykb";
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(true, done.getAsBoolean());
    }

    HykbV2AuxInitListener initListener() {
        return new HykbV2AuxInitListener() {
            @Override
            public void onSucceed() {
                results.add("init ok");
            }

            @Override
            public void onFailed(int code, String msg) {
                results.add("init " + code);
            }
        };
    }

    @Test
    public void initSucceedsWithClientAndFillsUiInfo() throws Exception {
        installClient();
        HykbAuxSDK.init(activity, "g1", 1, initListener());
        await(() -> !results.isEmpty());
        assertEquals("[init ok]", results.toString());
        assertEquals("领取礼包", HykbAuxSDK.getGiftUiInfo().getGiftTitle());
        assertEquals("http://act.example/", HykbAuxSDK.getActivationUiInfo().getActivationLink());
    }
}
