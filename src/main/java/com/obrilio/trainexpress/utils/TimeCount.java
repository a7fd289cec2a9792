/*
 * Counts down on a Button: each tick disables it and shows whole seconds left, and finish
 * re-enables it with a retry label; setBtnGetCode must run before start(), since both callbacks
 * use mButton.
 */
package com.obrilio.trainexpress.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 自定义倒计时类
 */

public class TimeCount extends CountDownTimer {
    private Button mButton;
    private Context mContext;

    public void setBtnGetCode(Button btnGetCode ,Context context) {
        mButton = btnGetCode;
        mContext =context;
    }

    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
    }

    @Override
    public void onFinish() {//计时完毕时触发
        mButton.setText("重新获取验证码");
        mButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        mButton.setClickable(false);
        mButton.setText(millisUntilFinished / 1000 + "s后重新获取");
    }
}
