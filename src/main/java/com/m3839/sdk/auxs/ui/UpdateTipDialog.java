/*
 * Tip dialog that carries a ForceUpdateInfo and a TipListener as public fields for callers to
 * fill, adding no behaviour of its own.
 */
package com.m3839.sdk.auxs.ui;

import com.m3839.sdk.auxs.ForceUpdateInfo;
import com.m3839.sdk.common.dialog.TipDialog;

public class UpdateTipDialog extends TipDialog {
    public ForceUpdateInfo uiInfo;
    public TipListener listener;

    public interface TipListener {
    }
}
