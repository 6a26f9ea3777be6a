package com.game.privacy;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    private static final String GAME = "com.unity3d.player.UnityPlayerActivity";
    private final Application app = RuntimeEnvironment.getApplication();

    private PrivacyActivity launch(boolean checkActivities) {
        shadowOf(app).checkActivities(checkActivities);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void click(int button) {
        dialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsDialog() {
        launch(true);
        assertEquals("同意", dialog().getButton(BUTTON_POSITIVE).getText());
        assertEquals("拒绝", dialog().getButton(BUTTON_NEGATIVE).getText());
    }

    @Test
    public void agreeStartsGameOnceAndNextLaunchSkipsDialog() {
        PrivacyActivity activity = launch(true);
        click(BUTTON_POSITIVE);
        assertTrue(activity.getPreferences(0).getBoolean("agreePrivay", false));
        assertEquals(GAME, started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        activity.jumpToMainActivity();
        assertNull(started(activity));
        assertEquals(GAME, started(launch(true)).getComponent().getClassName());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void refuseExitsAndStoresNothing() {
        PrivacyActivity activity = launch(true);
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
                if (permission.getName().equals("exitVM.0")) {
                    throw new SecurityException();
                }
            }
        });
        try {
            assertThrows(SecurityException.class, () -> click(BUTTON_NEGATIVE));
        } finally {
            System.setSecurityManager(null);
        }
        assertFalse(activity.getPreferences(0).contains("agreePrivay"));
    }

    @Test
    public void policyOpensAndDialogStays() {
        PrivacyActivity activity = launch(false);
        click(BUTTON_NEUTRAL);
        assertTrue(dialog().isShowing());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/privacy-policy"));
        assertTrue(view.filterEquals(started(activity)));
    }
}
