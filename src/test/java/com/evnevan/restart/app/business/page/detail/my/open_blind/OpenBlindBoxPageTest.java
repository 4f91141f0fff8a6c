/*
 * Tests the page that opens a blind box. The fixture signs in the first account before every test,
 * and open starts the page in CommonActivity, then settles half a second. For an unopened box, the
 * button must change from the open label to the details label once opening runs, and a second tap
 * must start the drawn copy's detail page. A box that is already open goes straight to its copy.
 */
package com.evnevan.restart.app.business.page.detail.my.open_blind;

import android.content.Intent;
import android.os.Looper;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.page.detail.my.MySubCollectionDetailPage;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OpenBlindBoxPageTest extends Backend {

    private CommonActivity activity;

    @Before
    public void fresh() {
        Backend.login("13800000001");
    }

    private void open(String ubId) {
        activity = Ui.open(OpenBlindBoxPage.class, "id", ubId);
        Backend.settle(500);
    }

    @Test
    public void opensOnceShowsTheDrawnItemThenOpensThatCopy() {
        open("78");
        assertEquals("立即开启", Ui.text(activity, R.id.tv_open));
        Ui.tap(activity, R.id.tv_open);
        // Advances the main looper four seconds so delayed steps of the opening finish before the
        // label is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Backend.waitFor(() -> "查看详情".equals(Ui.text(activity, R.id.tv_open)));

        Ui.tap(activity, R.id.tv_open);
        // The second tap must not toast that the box is already open.
        assertNotEquals("盲盒已开启", Ui.toast());
        Intent next = Ui.next(activity);
        assertEquals(MySubCollectionDetailPage.class, next.getSerializableExtra("page_class_name"));
        assertNotEquals("0", next.getStringExtra("id"));
        assertEquals("9004", next.getStringExtra("orderID"));
        String item = next.getStringExtra("treasureID");
        // The drawn item may be any of 21, 22 or 23, so all three pass; on failure the message
        // shows the actual value.
        assertTrue(item, item.equals("21") || item.equals("22") || item.equals("23"));
    }

    @Test
    public void anOpenedBoxGoesStraightToItsItem() {
        open("81");
        assertEquals("查看详情", Ui.text(activity, R.id.tv_open));
        Ui.tap(activity, R.id.tv_open);
        Intent next = Ui.next(activity);
        assertEquals("347", next.getStringExtra("id"));
        assertEquals("21", next.getStringExtra("treasureID"));
    }
}
