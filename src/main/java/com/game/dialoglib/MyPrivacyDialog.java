package com.game.dialoglib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MyPrivacyDialog {

    private static final MyPrivacyDialog INSTANCE = new MyPrivacyDialog();
    private String message, sure, cancel;
    private OnTipItemClickListener listener;

    public static MyPrivacyDialog getInstance() { return INSTANCE; }

    public MyPrivacyDialog message(String message) { this.message = message; return this; }
    public MyPrivacyDialog sure(String sure) { this.sure = sure; return this; }
    public MyPrivacyDialog cancel(String cancel) { this.cancel = cancel; return this; }
    public MyPrivacyDialog setOnTipItemClickListener(OnTipItemClickListener listener) { this.listener = listener; return this; }

    /**
     * @Description:展示协议框，必须作答；展示协议时不关闭
     */
    public void create(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
                .setPositiveButton(sure, (dialogInterface, which) -> listener.sureClick())
                .setNegativeButton(cancel, (dialogInterface, which) -> listener.cancelClick())
                .setNeutralButton("隐私政策", null).show();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> listener.userClick());
    }

    public interface OnTipItemClickListener {
        void cancelClick();
        void sureClick();
        void userClick();
    }
}
