/*
 * Robolectric tests for DBHandler's write, read, update and delete methods on the app's database.
 * They cover the notification table, the car notification table with its delete by order id, and
 * the favourite address and safe contact tables. A writable handle is opened before each test and
 * closed after it. The row counts assume each table starts empty.
 */
package com.prilelix.cooplite.wheelsglobal.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHandlerTest {

    private DBHandler db;

    @Before
    public void open() {
        // openToWrite returns the handler itself, ready for writing.
        db = new DBHandler(RuntimeEnvironment.getApplication()).openToWrite();
    }

    @After
    public void close() {
        db.close();
    }

    private static String column(Cursor c, String name) {
        // getColumnIndexOrThrow fails on a misspelt column name instead of returning -1 and
        // reading the wrong value.
        return c.getString(c.getColumnIndexOrThrow(name));
    }

    @Test
    public void notificationRowsAreWrittenReadMarkedReadAndDeleted() {
        // The first argument is read back as ORDER_ID, the third as the read flag in
        // NOTIFICATION_COUNT, the fourth as the message and the fifth as the image.
        db.insert_Notification_into_database("Rk1", "COOP", "false", "first", "no");
        db.insert_Notification_into_database("Rk2", "Offer", "false", "second", "img");

        Cursor c = db.fetch_notification_details_from_NOTIFICATION_TABLE();
        assertEquals(2, c.getCount());
        assertTrue(c.moveToFirst());
        assertEquals("Rk2", column(c, DBHandler.ORDER_ID)); // newest first
        assertEquals("second", column(c, DBHandler.NOTIFICATION_MESSAGE));
        assertEquals("img", column(c, DBHandler.NOTIFICATION_IMAGE));
        // The newest row's UNIQUE_ID is kept so that exactly that row can be removed later,
        // leaving one.
        String newest = column(c, DBHandler.UNIQUE_ID);
        c.close();

        // updaterow finds the row by order id and sets its read flag, and getDetails reads that
        // row back by order id.
        db.updaterow("Rk1", "true");
        c = db.getDetails(RuntimeEnvironment.getApplication(), "Rk1");
        assertTrue(c.moveToFirst());
        assertEquals("true", column(c, DBHandler.NOTIFICATION_COUNT));
        c.close();

        db.removeSingleNotification(newest);
        c = db.fetch_notification_details_from_NOTIFICATION_TABLE();
        assertEquals(1, c.getCount());
        c.close();

        db.deleteall();
        c = db.fetch_notification_details_from_NOTIFICATION_TABLE();
        // After deleteall the cursor is empty, so moveToFirst returns false.
        assertFalse(c.moveToFirst());
        c.close();
    }

    @Test
    public void carNotificationsAreDeletedByOrderId() {
        db.insert_carNotification_into_database("B1", "accept", "car.png", "Driver on the way");
        db.insert_carNotification_into_database("B2", "Started", "car.png", "Ride started");

        // Car notifications are removed by order id rather than by UNIQUE_ID.
        db.removeSingleNotificationwheel("B1");
        Cursor c = db.fetch_carbooknotification_details_from_NOTIFICATION_TABLE();
        assertEquals(1, c.getCount());
        assertTrue(c.moveToFirst());
        assertEquals("B2", column(c, DBHandler.CARORDER_ID));
        assertEquals("Ride started", column(c, DBHandler.NOTIFICATION_CARMESSAGE));
        c.close();
    }

    @Test
    public void favouriteAddressesAndSafeContactsAreKept() {
        db.insert_Pickup_Favourite_Location_into_database("Home", "Sector 18, Noida", 28.57, 77.32, "home");
        Cursor c = db.fetch_save_Address_from_TABLE_FAVOURITE_ADDRESS();
        assertTrue(c.moveToFirst());
        assertEquals("Sector 18, Noida", column(c, DBHandler.SECOND_ADDRESS));
        // The latitude is stored as a number and read back as text, so 28.57 comes back as
        // "28.57".
        assertEquals("28.57", column(c, DBHandler.LATTITUDE));
        c.close();

        db.insert_contact_INTO_safe_LIST_TABLE("9876543210", "Asha");
        c = db.fetch_SAfe_List_Contact();
        assertTrue(c.moveToFirst());
        assertEquals("Asha", column(c, DBHandler.CONTACT_NAME));
        // Safe contacts are deleted by the UNIQUE_ID read from their row.
        String id = column(c, DBHandler.UNIQUE_ID);
        c.close();
        db.delete_contact_from_safe_List(id);
        c = db.fetch_SAfe_List_Contact();
        assertEquals(0, c.getCount());
        c.close();
    }
}
