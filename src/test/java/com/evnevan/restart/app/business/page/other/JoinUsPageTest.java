/*
 * Under Robolectric, which records inserts on the shadow content resolver, the join page's save
 * button must toast success and insert one image with the expected display name.
 */
package com.evnevan.restart.app.business.page.other;

import android.app.Activity;
import android.content.ContentValues;
import android.provider.MediaStore;

import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JoinUsPageTest {

    @Test
    public void savesItsImageToTheGallery() {
        Activity a = Ui.open(JoinUsPage.class);
        Ui.tap(a, R.id.tv_save);
        assertEquals("保存成功", Ui.toast());
        // The first recorded insert is the gallery entry, and its values carry the file name.
        ContentValues saved = shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("joinDao.png", saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
    }
}
