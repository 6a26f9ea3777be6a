package com.game.dialoglib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MyPrivacyDialog {

    private static final MyPrivacyDialog INSTANCE = new MyPrivacyDialog();
    private String message, sure, cancle;
    private OnTipItemClickListener listener;

    public static MyPrivacyDialog getInstace() { return INSTANCE; }

    public MyPrivacyDialog message(String message) { this.message = message; return this; }
    public MyPrivacyDialog sure(String sure) { this.sure = sure; return this; }
    public MyPrivacyDialog cancle(String cancle) { this.cancle = cancle; return this; }
    public MyPrivacyDialog setOnTipItemClickListener(OnTipItemClickListener listener) { this.listener = listener; return this; }

    /**
     * @Description:展示协议框，必须作答；展示协议时不关闭
     */
    public void create(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
                .setPositiveButton(sure, (dialogInterface, which) -> listener.sureClick())
                .setNegativeButton(cancle, (dialogInterface, which) -> listener.cancleClick())
                .setNeutralButton("隐私政策", null).show();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> listener.userClick());
    }

    public interface OnTipItemClickListener {
        void cancleClick();
        void sureClick();
        void userClick();
    }
}
