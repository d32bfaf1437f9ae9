/*
 * Exercises the SDK through HykbAuxSDK under Robolectric against a local API server started once
 * for the class. It covers init with and without the client app, update prompts, gift and
 * activation codes by dialog and directly, page links and pre-init refusals, and also tests
 * HttpManager, the input filter and the click guard. Callbacks append strings to results, and
 * await idles the main looper until a condition holds, so tests read outcomes in arrival order.
 * setUp clears the init flag, the cached pages and the click guard's timestamp so one test's state
 * does not leak into the next.
 */
package com.m3839.sdk.auxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m3839.sdk.auxs.listener.HykbV2AuxActivationListener;
import com.m3839.sdk.auxs.listener.HykbV2AuxGiftListener;
import com.m3839.sdk.auxs.listener.HykbV2AuxInitListener;
import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.GlobalManager;
import com.m3839.sdk.common.http.listener.SimpleHttpRequestListener;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.FastClickUtils;
import com.m3839.sdk.common.util.InputFilterUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Each feature through HykbAuxSDK as a game calls it, against stubs/ApiServer.java on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class HykbAuxSDKTest {
    static {
        // Runs the server in a separate JVM on port 0 with api.properties as its data; the digits
        // of the first line it prints become the port, so a line ending in 41234 gives port 41234.
        try {
            String data = new File(HykbAuxSDKTest.class.getResource("/api.properties").toURI()).getPath();
            Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/ApiServer.java", "0", data).start();
            String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            // Set before any test runs; ApiConfig reads this property on every call, so every
            // request goes to this server.
            System.setProperty("m3839.api.host", "http://127.0.0.1:" + line.replaceAll("\\D", "") + "/");
            // Stops the server process when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        } catch (Exception e) {
            // A failure here aborts class initialisation, so every test in the class fails.
            throw new IllegalStateException(e);
        }
    }

    Activity activity;
    /**
     * Callback outcomes in arrival order; awaitResult consumes them from the front.
     */
    final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A fresh game process: nothing initialised, no pages fetched, no click yet.
        AuxsSdk.getInstance().sdkInitialized = false;
        AuxsSdk.getInstance().pageMap = null;
        // lastClickTime is private and static, so reflection resets it; otherwise a click in an
        // earlier test could make this test's first click count as a fast double click.
        Field lastClick = FastClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * versionCode stays 0, so AppUtils.checkHykbVersionCode passes only where the minimum is 0.
     */
    void installClient() {
        PackageInfo info = new PackageInfo();
        info.packageName = AppUtils.HYKB_PACKAGE;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * The sleeps let pool threads finish their HTTP calls, and the idling runs the callbacks they
     * post; the test fails if the condition still does not hold after about ten seconds.
     */
    void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    String awaitResult() throws InterruptedException {
        await(() -> !results.isEmpty());
        // Removes the oldest outcome so the next call waits for a new one.
        return results.remove(0);
    }

    void init(String game, int orientation) {
        HykbAuxSDK.init(activity, game, orientation, new HykbV2AuxInitListener() {
            @Override
            public void onSucceed() {
                results.add("init ok");
            }

            @Override
            public void onFailed(int code, String msg) {
                results.add("init " + code + " " + msg);
            }
        });
    }

    /**
     * The client is installed first, because init without it reports 3002 instead of succeeding.
     */
    void initOk(String game, int orientation) throws InterruptedException {
        installClient();
        init(game, orientation);
        assertEquals("init ok", awaitResult());
    }

    HykbV2AuxGiftListener giftListener() {
        return new HykbV2AuxGiftListener() {
            @Override
            public void onSucceed(String giftName) {
                results.add("gift " + giftName);
            }

            @Override
            public void onFailed(int code, String msg) {
                results.add(code + " " + msg);
            }
        };
    }

    HykbV2AuxActivationListener activationListener() {
        return new HykbV2AuxActivationListener() {
            @Override
            public void onSucceed() {
                results.add("activated");
            }

            @Override
            public void onFailed(int code, String msg) {
                results.add(code + " " + msg);
            }
        };
    }

    TextView view(Dialog dialog, int id) {
        return (TextView) dialog.findViewById(id);
    }

    /**
     * Results arrive asynchronously after the tap, so callers await them.
     */
    void submit(Dialog dialog, String code) {
        view(dialog, R.id.hykb_edit_code).setText(code);
        view(dialog, R.id.hykb_btn_submit).performClick();
    }

    String startedLink() {
        // Consumes the next started intent, so repeated calls read successive launches.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    ConnectivityManager connectivity() {
        return activity.getSystemService(ConnectivityManager.class);
    }

    @Test
    public void initSucceedsWhenClientInstalledAndKeepsConfig() throws Exception {
        // After init, the UI getters return what the server served for g1.
        initOk("g1", 1);
        assertEquals("领取礼包", HykbAuxSDK.getGiftUiInfo().getGiftTitle());
        assertEquals("去领取", HykbAuxSDK.getGiftUiInfo().getGiftLinkTitle());
        assertEquals("http://act.example/", HykbAuxSDK.getActivationUiInfo().getActivationLink());
        assertEquals(1, HykbAuxSDK.getActivationUiInfo().getActivationLinkStatus());
    }

    @Test
    public void initFailsWithoutClientAndTellsThePlayer() throws Exception {
        init("g1", 1);
        assertEquals("init 3002 快爆判断检测弹窗弹出", awaitResult());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void initOfflineRetriesFromNetworkTip() throws Exception {
        installClient();
        // Saved before going offline so the same network can be restored for the retry.
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        init("g1", 1);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        // Offline init reports nothing yet; it waits on the tip instead of failing.
        assertTrue(results.isEmpty());
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        // The network is restored before the tap, so the retry's request can go out.
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("init ok", awaitResult());
        assertFalse(tip.isShowing());
    }

    @Test
    public void optionalUpdateShowsConfigAndCancelGoesOn() throws Exception {
        installClient();
        init("u1", 1);
        // The update alert appears only after the config request returns, hence the wait.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有新版本", shadowOf(dialog).getMessage().toString());
        assertEquals("更新", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("init ok", awaitResult());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateConfirmOpensLinkAndCancelEndsApp() throws Exception {
        installClient();
        init("u2", 1);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("http://update.example/", startedLink());
        // With a forced update, cancel finishes the activity and init reports nothing at all.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(results.isEmpty());
    }

    @Test
    public void giftCodeThroughDialog() throws Exception {
        initOk("g1", 1);
        HykbAuxSDK.checkGiftCode("g1", giftListener());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("领取礼包", view(dialog, R.id.hykb_tv_title).getText().toString());
        // An empty code is refused inside the dialog itself, so the tip is checked at once with no
        // wait.
        submit(dialog, "");
        assertEquals("礼包码不能为空", view(dialog, R.id.hykb_tv_tip).getText().toString());
        submit(dialog, "WRONG");
        // A wrong code needs a server round trip, so the tip is awaited.
        await(() -> "礼包码不存在".equals(view(dialog, R.id.hykb_tv_tip).getText().toString()));
        submit(dialog, "GIFT1");
        assertEquals("gift 新手礼包", awaitResult());
        // After success, the dialog's link view opens the gift link from the config.
        view(dialog, R.id.hykb_tv_link).performClick();
        assertEquals("http://gift.example/", startedLink());
    }

    @Test
    public void giftCodeCheckedDirectly() throws Exception {
        initOk("g1", 1);
        HykbAuxSDK.checkGiftCode("g1", "GIFT1", giftListener());
        assertEquals("gift 新手礼包", awaitResult());
        HykbAuxSDK.checkGiftCode("g1", "NOPE", giftListener());
        // Direct checks report the server's code and message, for example 102 for an unknown code.
        assertEquals("102 礼包码不存在", awaitResult());
    }

    @Test
    public void closeGiftUiClosesTheDialog() throws Exception {
        initOk("g1", 1);
        HykbAuxSDK.checkGiftCode("g1", giftListener());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Needs no wait: the dialog is shown and dismissed on the calling thread.
        HykbAuxSDK.closeGiftUI();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void activationDialogRefusesCode() throws Exception {
        initOk("g1", 1);
        HykbAuxSDK.checkActivationCode("device-1", activationListener());
        // The activation dialog appears only after the device-status request returns.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The activation dialog hides its close button, unlike the gift dialog that GameDriver
        // closes.
        assertEquals(View.GONE, dialog.findViewById(R.id.hykb_iv_close).getVisibility());
        submit(dialog, "KEY123");
        await(() -> "激活码无效".equals(view(dialog, R.id.hykb_tv_tip).getText().toString()));
        // A refused code keeps the dialog open and calls neither listener method.
        assertTrue(dialog.isShowing());
        assertTrue(results.isEmpty());
    }

    @Test
    public void activationCodeCheckedDirectlyIsRefused() throws Exception {
        initOk("g1", 1);
        HykbAuxSDK.checkActivationCode("g1", "KEY123", activationListener());
        assertEquals("101 激活码无效", awaitResult());
    }

    @Test
    public void activationStatusByDeviceIsFalse() throws Exception {
        initOk("g1", 1);
        HykbAuxSDK.getActivationStatusByDevice("device-1", activated -> results.add("status " + activated));
        assertEquals("status false", awaitResult());
    }

    @Test
    public void openPageDetailOpensKnownPageAndToastsUnknown() throws Exception {
        initOk("g1", 1);
        HykbAuxSDK.openPageDetail(1);
        // Page 1 needs a request, so its launch is awaited; the toast for id 7 is asserted right
        // away, with no further wait.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("http://page.example/1", startedLink());
        HykbAuxSDK.openPageDetail(7);
        assertEquals("游戏未配置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orientationZeroUsesFloatingInput() throws Exception {
        // Orientation 0 makes tapping the code field open the floating input instead of typing in
        // place.
        initOk("g1", 0);
        HykbAuxSDK.checkGiftCode("g1", giftListener());
        Dialog dialog = ShadowDialog.getLatestDialog();
        view(dialog, R.id.hykb_edit_code).performClick();
        // The popup row holds the input at index 0 and the confirm button at index 1, as
        // HykbFloatInput lays them out.
        LinearLayout popup = (LinearLayout) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.getChildAt(0)).setText("GIFT1");
        popup.getChildAt(1).performClick();
        assertEquals("GIFT1", view(dialog, R.id.hykb_edit_code).getText().toString());
    }

    @Test
    public void callsBeforeInitOrWithFeatureOffAreRefused() throws Exception {
        AuxsSdk sdk = AuxsSdk.getInstance();
        // Clears the flow fields so no state from an earlier init remains.
        sdk.giftCodeFlow = sdk.activationCodeFlow = null;
        sdk.gameConfigFlow = null;
        HykbAuxSDK.checkGiftCode("g1", giftListener());
        HykbAuxSDK.checkActivationCode("device-1", activationListener());
        HykbAuxSDK.checkGiftCode("g1", "GIFT1", giftListener());
        HykbAuxSDK.checkActivationCode("g1", "CODE1", activationListener());
        HykbAuxSDK.openPageDetail(1);
        // Four refusals for five calls: openPageDetail reports through no listener, so it adds
        // nothing here.
        assertEquals("[2 Please make sure sdk init success first., "
                + "2 Please make sure sdk init success first., "
                + "2 Please make sure sdk init success first., "
                + "2 Please make sure sdk init success first.]", results.toString());
        results.clear();
        // Game off initialises but has both code features off, giving 1002 and 1001.
        initOk("off", 1);
        HykbAuxSDK.checkGiftCode("off", giftListener());
        HykbAuxSDK.checkActivationCode("device-1", activationListener());
        assertEquals("[1002 礼包码功能未开启, 1001 激活码功能未开启]", results.toString());
    }

    @Test
    public void unknownGameFailsInit() throws Exception {
        installClient();
        init("nope", 1);
        assertEquals("init 2001 游戏不存在", awaitResult());
        HykbAuxSDK.checkGiftCode("nope", giftListener());
        // A failed init leaves the SDK uninitialised, so later calls get code 2.
        assertEquals("2 Please make sure sdk init success first.", awaitResult());
    }

    @Test
    public void refusedPageSignIsToasted() throws Exception {
        initOk("off", 1);
        // For game off the server refuses the page request; its message is toasted and no activity
        // starts.
        HykbAuxSDK.openPageDetail(1);
        await(() -> "签名错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null);
    }

    @Test
    public void httpManagerReportsNoNetworkAndFailedRequest() throws Exception {
        // HttpManager's network check reads the context from CommonMananger, so it is set here
        // without any init.
        CommonMananger.getInstance().setContext(activity);
        SimpleHttpRequestListener listener = new SimpleHttpRequestListener() {
            @Override
            public void onResult(String json) {
                results.add(json);
            }

            @Override
            public void onError(int code, String msg) {
                results.add(String.valueOf(code));
            }
        };
        // Binding port 0 yields a free port, which is closed again, so a connect to it is refused
        // and surfaces as -4001.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        GlobalManager.getInstance().getHttpManager().requestGet("http://127.0.0.1:" + port + "/", null, null, listener);
        assertEquals("-4001", awaitResult());
        // Offline, the POST is refused before any thread runs, giving -4000.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        GlobalManager.getInstance().getHttpManager().requestPost("http://127.0.0.1:" + port + "/", null, null, listener);
        assertEquals("-4000", awaitResult());
    }

    @Test
    public void inputFilterKeepsLettersAndDigits() {
        EditText field = new EditText(activity);
        field.setFilters(new InputFilter[]{InputFilterUtils.getUserNameFilter()});
        // setText also passes through the filter, so "ab-1 2!C" loses the '-', the space and the
        // '!'.
        field.setText("ab-1 2!C");
        assertEquals("ab12C", field.getText().toString());
    }

    @Test
    public void fastClickGuardIgnoresSecondQuickClick() {
        assertFalse(FastClickUtils.isFastDoubleClick());
        assertTrue(FastClickUtils.isFastDoubleClick());
        // Idling for 2 s advances SystemClock past the 800 ms interval, so the third click counts
        // as fresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(FastClickUtils.isFastDoubleClick());
    }
}
