/*
 * Gates the app launch behind a privacy-consent dialog. On create it reads a stored flag; if
 * consent was already given it goes straight to the Unity player activity. Otherwise it shows the
 * dialog: agreeing saves the flag and then jumps, rejecting exits the process, and the policy link
 * opens in a viewer app.
 */
package com.game.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.game.dialoglib.MyPrivacyDialog;
import com.unity3d.player.UnityPlayerActivity;

public class PrivacyActivity extends Activity {

    private static final String DATA_KEY = "agreePrivay";
    /**
     * Guards jumpToMainActivity so repeated calls start only one UnityPlayerActivity and finish
     * only once.
     */
    private boolean hasHandleJump = false;
    /**
     * @Description:展示协议框
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取一个轻量级的数据存储工具，类似于个数据库
        SharedPreferences sp = getPreferences(Context.MODE_PRIVATE);
        // The default is false, so a fresh install shows the dialog; getPreferences ties the store
        // to this activity class, so renaming the class resets consent.
        boolean agreeState = sp.getBoolean(DATA_KEY, false);
        if(agreeState){
            jumpToMainActivity();
        } else {
            MyPrivacyDialog
                    .getInstance()
                    .message("")
                    .sure("同意")
                    .cancel("拒绝")
                    .setOnTipItemClickListener(new MyPrivacyDialog.OnTipItemClickListener() {
                                                       @Override
                                                       public void cancelClick() {
                                                           // Nothing is saved on reject, so the dialog appears
                                                           // again on the next launch.
                                                           System.exit(0);
                                                       }

                                                       @Override
                                                       public void sureClick() {
                                                           SharedPreferences.Editor editor = sp.edit();
                                                           editor.putBoolean(DATA_KEY,true);
                                                           // commit writes synchronously, so the flag is stored
                                                           // before this activity finishes and the jump starts.
                                                           editor.commit();
                                                           jumpToMainActivity();
                                                       }
                                                       //展示协议
                                                       @Override
                                                       public void userClick() {
                                                           // ACTION_VIEW hands the policy URI to whichever
                                                           // installed app handles it.
                                                           Intent intent = new Intent();
                                                           intent.setAction(Intent.ACTION_VIEW);
                                                           intent.setData(Uri.parse("https://docs.example/privacy-policy"));
                                                           startActivity(intent);
                                                       }
                                                   }
                    ).create(this);
        }
    }

    /**
     * @Description:跳转到UnityPlayerActivity
     */
    public void jumpToMainActivity() {
        if (!hasHandleJump) {
            hasHandleJump = true;
            Intent intent = new Intent(this, UnityPlayerActivity.class);
            startActivity(intent);
            // Finishing removes this activity, so Back from the Unity screen does not return to
            // it.
            finish();
        }
    }
}
