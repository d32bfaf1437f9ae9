/*
 * Entry point the game calls, kept as one lazily created instance. init stores the activity and
 * game settings in CommonMananger, builds the init, code-check and page flows with their
 * listeners, and starts only the init flow. sdkInitialized, giftCodeInfo, activationCodeInfo and
 * pageMap are read in this class but never written here; their values come from outside, such as
 * the listeners built in init, which receive this instance. The check methods reuse the dialog
 * flows' presenters to send a code straight to CodeCheckModel. notifyResult routes results by
 * type: 1 for activation, 2 for gift.
 */
package com.m3839.sdk.auxs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.m3839.sdk.auxs.data.HykbActivationUiInfo;
import com.m3839.sdk.auxs.data.HykbGiftUiInfo;
import com.m3839.sdk.auxs.listener.HykbAuxActivationListener;
import com.m3839.sdk.auxs.listener.HykbAuxGiftListener;
import com.m3839.sdk.auxs.listener.HykbAuxInitListener;
import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.flow.IFlow;
import com.m3839.sdk.common.flow.IFlowFinishListener;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.AssetsUtils;
import com.m3839.sdk.common.util.ToastUtil;
import com.m3839.sdk.common.util.WebUtils;

import java.util.Map;

public class AuxsSdk {
    /**
     * Gate for exchangeGiftCode and activateCode; while false, both report code 2 instead of going
     * on.
     */
    public boolean sdkInitialized = false;

    /**
     * Holder idiom: the JVM creates INSTANCE the first time getInstance touches this class, and it
     * does so thread-safely without any locking.
     */
    public static class SingletonHolder {
        public static final AuxsSdk INSTANCE = new AuxsSdk();
    }

    public static AuxsSdk getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public AuxCodeInfo activationCodeInfo;
    public AuxCodeInfo giftCodeInfo;
    public HykbGiftUiInfo giftUiInfo;
    public HykbActivationUiInfo activationUiInfo;
    public HykbAuxInitListener initListener;
    public HykbAuxActivationListener activationListener;
    public HykbAuxGiftListener giftListener;
    public Activity activity;
    public IFlow initFlow;
    public GiftUiFlow giftCodeFlow;
    public PageTurnFlow gameConfigFlow;
    /**
     * While null, openGame fetches pages instead of opening one.
     */
    public Map<Integer, PageInfo> pageMap;
    public IFlow activationStatusFlow;
    public GiftUiFlow activationCodeFlow;
    public IFlowFinishListener<AuxsConfig> gameConfigListener;
    public IFlowFinishListener<ForceSdkCheckResult> initFinishListener;
    public IFlowFinishListener<String> giftCheckListener;
    public IFlowFinishListener<String> activationCheckListener;

    /**
     * The settings go into CommonMananger before the asset check, so context, game id and
     * orientation stay set even when the file is missing. In that case no flow is built and every
     * flow field stays null, so the later null-flow and sdkInitialized checks turn calls away.
     */
    public void init(Activity activity, String gameId, int orientation, HykbAuxInitListener listener) {
        this.activity = activity;
        this.initListener = listener;

        CommonMananger.getInstance().setContext(activity);
        CommonMananger.getInstance().setGameId(gameId);
        CommonMananger.getInstance().setOrientation(orientation);

        if (!AssetsUtils.hasConfig(activity, "hykb_auxs.ini")) {
            ToastUtil.showToast("找不到该功能的配置文件，请查看SDK的接入文档");
            return;
        }

        // Each listener is created first and then handed to its flow.
        initFinishListener = new InitFlowListener(this);
        initFlow = new InitFlow(activity, initFinishListener);

        giftCheckListener = new GiftResultListener(this);
        giftCodeFlow = new CheckCodeFlow(activity, giftCheckListener);

        activationCheckListener = new ActivationResultListener(this);
        activationCodeFlow = new CheckCodeFlow(activity, activationCheckListener);

        gameConfigListener = new ConfigFinishListener(this);
        gameConfigFlow = new PageTurnFlow(gameConfigListener);

        // Only the init flow starts now; the other flows wait until a public method triggers them.
        initFlow.start();
    }

    /**
     * The page id keys pageMap and is stored in the page flow before the page fetch.
     */
    public void openGame(int pageId) {
        // The first call only fetches pages and opens nothing; a page opens on a later call once
        // pageMap is set. Before init, or when init returned early, there is nothing to open.
        if (gameConfigFlow == null) {
            return;
        }
        if (pageMap == null) {
            gameConfigFlow.pageId = pageId;
            gameConfigFlow.start();
            return;
        }
        final PageInfo pageInfo = pageMap.get(pageId);
        if (pageInfo == null) {
            ToastUtil.showToast("游戏未配置");
            return;
        }
        // The app link is used only when it is non-empty and AppUtils.checkHykbVersionCode accepts
        // the installed version against 244; otherwise the web link opens.
        if (!TextUtils.isEmpty(pageInfo.appLink) && AppUtils.checkHykbVersionCode(activity, 244L)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageInfo.appLink));
                activity.startActivity(intent);
            } catch (Exception e) {
                // startActivity throws when no activity can handle the link, so the web link
                // serves as the fallback.
                WebUtils.openWeb(activity, pageInfo.webLink, "http://www.gamecenter.example");
            }
        } else {
            WebUtils.openWeb(activity, pageInfo.webLink, "http://www.gamecenter.example");
        }
    }

    /**
     * Device and listener are stored before any check, so even the failures below reach this
     * call's listener through notifyResult with type 2.
     */
    public void exchangeGiftCode(String device, HykbAuxGiftListener listener) {
        CommonMananger.getInstance().setDevice(device);
        this.giftListener = listener;

        if (!sdkInitialized) {
            notifyResult(2, 2, "Please make sure sdk init success first.");
            return;
        }

        // Reports code 1002 when no gift config arrived or all its texts are empty; unlike
        // activation, state is not checked.
        if (giftCodeInfo == null || giftCodeInfo.isEmpty()) {
            notifyResult(2, 1002, "礼包码功能未开启");
            return;
        }
        ((CheckCodeFlow) giftCodeFlow).showDialog(giftCodeInfo, 2);
    }

    /**
     * After the same init gate, this starts the status flow rather than a dialog; the outcome goes
     * to a VerifyResultListener that holds this instance.
     */
    public void activateCode(String device, HykbAuxActivationListener listener) {
        CommonMananger.getInstance().setDevice(device);
        this.activationListener = listener;
        if (!sdkInitialized) {
            notifyResult(1, 2, "Please make sure sdk init success first.");
            return;
        }

        if (activationCodeInfo == null || activationCodeInfo.isEmpty() || activationCodeInfo.state != 1) {
            notifyResult(1, 1001, "激活码功能未开启");
            return;
        }
        // Created on first use, then reused by later calls.
        if (activationStatusFlow == null) {
            activationStatusFlow = new ActivationStatusFlow(new VerifyResultListener(this));
        }
        activationStatusFlow.start();
    }

    /**
     * Sends the code straight to CodeCheckModel with type 1 through the activation dialog flow's
     * presenter, skipping the dialog. CodeCheckFlowCallback then hands the outcome to that flow's
     * finish path.
     */
    public void checkActivationCode(String device, String value, HykbAuxActivationListener listener) {
        this.activationListener = listener;

        CommonMananger.getInstance().setDevice(device);
        // This method tests the flow rather than sdkInitialized, so it proceeds once init has
        // built the flows.
        if (activationCodeFlow == null) {
            notifyResult(1, 2, "Please make sure sdk init success first.");
            return;
        }
        // The casts hold because init assigns a CheckCodeFlow here, and CodeCheckPresenter always
        // builds a CodeCheckModel.
        CodeCheckPresenter presenter = ((CheckCodeFlow) activationCodeFlow).presenter;
        ((CodeCheckModel) presenter.model).checkCode(value, 1, new CodeCheckFlowCallback(presenter, 1));
    }

    /**
     * Gift counterpart of checkActivationCode, using type 2 and the gift dialog flow.
     */
    public void checkGiftCode(String device, String value, HykbAuxGiftListener listener) {
        this.giftListener = listener;

        CommonMananger.getInstance().setDevice(device);
        if (giftCodeFlow == null) {
            notifyResult(2, 2, "Please make sure sdk init success first.");
            return;
        }
        CodeCheckPresenter presenter = ((CheckCodeFlow) giftCodeFlow).presenter;
        ((CodeCheckModel) presenter.model).checkCode(value, 2, new CodeCheckFlowCallback(presenter, 2));
    }

    /**
     * Gift results get an empty third argument. Any other type, or a null listener, drops the
     * result without notice.
     */
    public final void notifyResult(int type, int resultCode, String resultMsg) {
        if (type == 1 && this.activationListener != null) {
            this.activationListener.onResult(resultCode, resultMsg);
        } else if (type == 2 && this.giftListener != null) {
            this.giftListener.onResult(resultCode, resultMsg, "");
        }
    }
}
