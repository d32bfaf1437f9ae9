/*
 * Holds the settings of one code feature: ForceSdkConfigListener fills one instance for activation
 * codes and one for gift codes through parseJson. Parcelable lets an instance travel between
 * Android components. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them: gameId, state, giftCodeLink, btnStatus, btnKbLink, popContent, btnDesc.
 */
package com.m3839.sdk.auxs;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public class AuxCodeInfo implements Parcelable {
    public String gameId; // 游戏ID
    public int state; // 状态 1表示开启
    public String giftCodeLink; // 礼包码兑换链接
    public int btnStatus; // 按钮显示状态
    public String btnKbLink; // 跳转按钮跳转链接
    public String popContent; // 提示文案
    public String btnDesc; // 跳转按钮文案

    public static final Creator<AuxCodeInfo> CREATOR = new Creator<AuxCodeInfo>() {

        @Override
        public AuxCodeInfo[] newArray(int size) {
            return new AuxCodeInfo[size];
        }

        @Override
        public AuxCodeInfo createFromParcel(Parcel parcel) {
            return new AuxCodeInfo(parcel);
        }
    };

    public AuxCodeInfo() {
    }

    /**
     * Mirrors writeToParcel's order; reordering only one side would shift strings and ints into
     * the wrong fields.
     */
    public AuxCodeInfo(Parcel in) {
        gameId = in.readString();
        state = in.readInt();
        giftCodeLink = in.readString();
        btnStatus = in.readInt();
        btnKbLink = in.readString();
        popContent = in.readString();
        btnDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameId);
        dest.writeInt(state);
        dest.writeString(giftCodeLink);
        dest.writeInt(btnStatus);
        dest.writeString(btnKbLink);
        dest.writeString(popContent);
        dest.writeString(btnDesc);
    }

    /**
     * True only when all four text fields are null or empty. It ignores gameId, state and
     * btnStatus, so an object with state 1 but no texts still counts as empty.
     */
    public boolean isEmpty() {
        return (TextUtils.isEmpty(popContent)
                && TextUtils.isEmpty(btnDesc)
                && TextUtils.isEmpty(giftCodeLink)
                && TextUtils.isEmpty(btnKbLink));
    }

    /**
     * A null argument leaves every field untouched. Missing keys become "" through optString and 0
     * through optInt, so a missing state is 0, which activateCode treats as off.
     */
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        gameId = json.optString("gameId");
        state = json.optInt("state");
        giftCodeLink = json.optString("giftCodeLink");
        btnKbLink = json.optString("btnKbLink");
        btnDesc = json.optString("btnDesc");
        btnStatus = json.optInt("btnStatus");
        popContent = json.optString("popContent");
    }
}
