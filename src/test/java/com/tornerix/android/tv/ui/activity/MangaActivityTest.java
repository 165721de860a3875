/*
 * Checks that the manifest declares MangaActivity and that the Robolectric application is the App
 * singleton. It then checks that the activity reaches RESUMED through create, start and resume
 * while android.R.id.content stays empty, so it sets no view of its own.
 */
package com.tornerix.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;


import com.tornerix.android.tv.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MangaActivityTest {

    @Test
    public void startsThroughTheManifestWithNoViewOfItsOwn() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(app, App.get());
        Intent intent = new Intent().setComponent(new ComponentName(app, MangaActivity.class));
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        MangaActivity activity = Robolectric.buildActivity(MangaActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(0, content.getChildCount());
        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED));
    }
}
