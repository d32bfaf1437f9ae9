/*
 * Shows a popup row with an input prefilled from the target field and a confirm button. Confirm
 * copies the text into the target and closes the popup, so edits reach the target only on confirm.
 */
package com.m3839.sdk.common.view.floatedit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Floating input shown at an anchor; its text goes into the target field once confirmed.
 */
public class HykbFloatInput {
    private PopupWindow popup;

    public HykbFloatInput(Activity activity) {
    }

    public void show(Activity activity, View anchor, final EditText target) {
        LinearLayout layout = new LinearLayout(activity);
        final EditText input = new EditText(activity);
        input.setText(target.getText());
        input.setHint(target.getHint());
        Button confirm = new Button(activity);
        confirm.setText("确定");
        // Zero width with weight 1 lets the input fill the row beside the button.
        layout.addView(input, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(confirm);
        // Focusable so the input can take keyboard focus; closing the popup any other way leaves
        // the target unchanged.
        popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.setText(input.getText());
                popup.dismiss();
            }
        });
        popup.showAsDropDown(anchor);
    }
}
