/*
 * Checks under Robolectric that the picture dialog built from an image message is still showing
 * after its host activity is recreated. The test puts one image element with a temp file path into
 * a message, shows the dialog, runs the main looper, recreates the activity, runs the looper
 * again, then looks the dialog up by tag.
 */
package com.big_picture_show;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Looper;

import com.tencent.TIMImageElem;
import com.tencent.TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BigPictureShowForIMImageDialogTest {

    @Test
    public void theShownPictureStaysAfterTheScreenIsRecreated() throws Exception {
        TIMImageElem imageElem = new TIMImageElem();
        // The temp file exists on disk, so the element holds a real file path.
        imageElem.setPath(File.createTempFile("picture", ".jpg").getPath());
        TIMMessage message = new TIMMessage();
        message.addElement(imageElem);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        BigPictureShowForIMImageDialog.createInstanceWithImageMessage(message).show(controller.get().getFragmentManager(), "picture");
        // Idling the main looper runs the pending show transaction, so the dialog is attached
        // before recreation.
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup tag must match the one passed to show, since the recreated activity's
        // fragment manager restores the dialog under that tag.
        DialogFragment dialog = (DialogFragment) controller.get().getFragmentManager().findFragmentByTag("picture");
        assertTrue(dialog.getDialog().isShowing());
    }
}
