/*
 * Checks that CameraPreview returns a photo even when it is recreated while the capture app is
 * open. setup() runs the screen through resume, and it starts an ACTION_IMAGE_CAPTURE request
 * whose EXTRA_OUTPUT URI is kept. After recreate the test asserts that no second capture request
 * is started. It then writes bytes where the URI's last path segment names the file and delivers
 * RESULT_OK with no data. The screen must answer RESULT_OK and put that same File in the
 * "CoverFile" extra.
 */
package com.brimelio.english.cameraview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.brimelio.english.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/** The camera screen that PostActivity opens for a cover photo. */
@RunWith(RobolectricTestRunner.class)
public class CameraPreviewTest {

    @Test
    public void aPhotoTakenWhileTheScreenWasRecreatedComesBack() throws Exception {
        // AppRunner.forgetFileProviderRoots runs before the screen is built.
        AppRunner.forgetFileProviderRoots();
        ActivityController<CameraPreview> controller = Robolectric.buildActivity(CameraPreview.class).setup();
        Intent camera = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // The device is rotated while the camera app is open.
        controller.recreate();
        CameraPreview screen = controller.get();
        // A null here means the recreated screen did not launch the camera a second time.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The camera app saves the photo where it was told to.
        File photo = new File(screen.getExternalCacheDir() != null ? screen.getExternalCacheDir() : screen.getCacheDir(),
                output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The data intent is null, as with capture apps that only write to EXTRA_OUTPUT. The
        // screen must find the file from the URI it created before recreation.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(photo, shadowOf(screen).getResultIntent().getSerializableExtra("CoverFile"));
    }
}
