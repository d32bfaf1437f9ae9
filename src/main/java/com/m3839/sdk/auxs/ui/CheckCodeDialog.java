/*
 * Dialog where the user types an activation or gift code. initUI binds the views, sets texts and
 * the input mode from codeType, info and the screen orientation, and attaches the click handlers.
 * info must be set before initUI, since it is dereferenced without a null check. The public view
 * fields are shared with the click listeners and with CheckCodeFlow.showTip.
 */
package com.m3839.sdk.auxs.ui;

import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.m3839.sdk.auxs.AuxCodeInfo;
import com.m3839.sdk.auxs.DismissClickListener;
import com.m3839.sdk.auxs.FloatInputClickListener;
import com.m3839.sdk.auxs.GiftDownloadClickListener;
import com.m3839.sdk.auxs.R;
import com.m3839.sdk.auxs.SubmitClickListener;
import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.dialog.AbstractBlankDialog;
import com.m3839.sdk.common.util.InputFilterUtils;
import com.m3839.sdk.common.view.floatedit.HykbFloatInput;

public class CheckCodeDialog extends AbstractBlankDialog {
    public EditText codeInput;
    public TextView tipView;
    public TextView submitButton;
    public TextView titleView;
    public ImageView closeButton;
    public TextView linkView;
    public View pointView;
    public HykbFloatInput floatInput;
    public ResultListener listener;
    public int codeType;
    public AuxCodeInfo info;

    @Override
    public int getBlankLayoutId() {
        return R.layout.check_code_dialog;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getBackground() {
        return 0;
    }

    @Override
    public void initUI() {
        super.initUI();

        this.closeButton = (ImageView) findViewById(R.id.hykb_iv_close);
        this.titleView = (TextView) findViewById(R.id.hykb_tv_title);
        this.codeInput = (EditText) findViewById(R.id.hykb_edit_code);
        this.tipView = (TextView) findViewById(R.id.hykb_tv_tip);
        this.submitButton = (TextView) findViewById(R.id.hykb_btn_submit);
        this.linkView = (TextView) findViewById(R.id.hykb_tv_link);
        this.pointView = findViewById(R.id.view_point);

        // floatInput is non-null in both branches, but only the orientation-0 path wires a click
        // handler that uses it.
        this.floatInput = new HykbFloatInput(getActivity());
        // A non-zero orientation keeps the field focusable for the normal keyboard. Orientation 0
        // makes it unfocusable, so taps go to the floating input, and asks any IME for no extract
        // UI.
        if (CommonMananger.getInstance().getOrientation() != 0) {
            codeInput.setFocusable(true);
        } else {
            floatInput = new HykbFloatInput(getActivity());
            codeInput.setFocusable(false);
            codeInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }
        // setFilters replaces any filters from the layout with the shared user-name filter alone.
        codeInput.setFilters(new InputFilter[]{InputFilterUtils.getUserNameFilter()});
        this.titleView.setText(info.popContent);

        // Only btnStatus 1 shows the link. INVISIBLE still keeps its space in the layout.
        if (info.btnStatus == 1) {
            this.linkView.setText(info.btnDesc);
            this.linkView.setVisibility(View.VISIBLE);
        } else {
            this.linkView.setVisibility(View.INVISIBLE);
        }

        // codeType 2 gets gift texts and a close button. Every other value, including 1, gets
        // activation texts with the close button GONE, so the dialog has no close control.
        if (codeType == 2) {
            this.closeButton.setVisibility(View.VISIBLE);
            this.submitButton.setText("兑换");
            this.codeInput.setHint("请输入礼包码");

        } else {
            closeButton.setVisibility(View.GONE);
            this.submitButton.setText("激活");
            this.codeInput.setHint("请输入激活码");
        }

        this.closeButton.setOnClickListener(new DismissClickListener(this));

        // Same orientation test as above. Passing null clears any click handler for non-zero
        // orientations.
        if (CommonMananger.getInstance().getOrientation() != 0) {
            this.codeInput.setOnClickListener(null);
        } else {
            this.codeInput.setOnClickListener(new FloatInputClickListener(this));
        }
        this.submitButton.setOnClickListener(new SubmitClickListener(this));
        this.linkView.setOnClickListener(new GiftDownloadClickListener(this));
    }

    @Override
    public void softInputAttribute() {
    }

    /**
     * Empty marker type. CheckCodeFlow stores a CodeDialogListener here, and SubmitClickListener
     * casts it back to reach the flow.
     */
    public interface ResultListener {
    }
}
