/*
 * Wraps one SQLite database file holding five tables: notifications, car-booking notifications,
 * favourite addresses, live chat messages and safe-list contacts. A caller builds it with a
 * Context, then calls openToRead or openToWrite, which create the helper and store an open handle
 * in sqLiteDatabase. Only after that can the insert, fetch, update and delete methods be used,
 * followed finally by close. Every value is bound through String.valueOf, so a null String
 * argument is stored as the text "null", not as SQL NULL. Fetch methods return live Cursors that
 * the caller must close.
 */
package com.prilelix.cooplite.wheelsglobal.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHandler {
  private static final String DATABASE_ADD_CULUMN_ALTER = "ALTER TABLE _notification_table ADD COLUMN _notification_count string ;";
    /**
     * This is the only schema change run on upgrade. It adds the image column to the notification
     * table.
     */
    private static final String DATABASE_ADD_CULUMN_ALTER1 = "ALTER TABLE _notification_table ADD COLUMN _notification_image string ;";
    public static final String CARORDER_ID = "_carorder_id";
    public static final String DATABASE_NAME = "Wheels And Wings";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs when a
     * database is next opened.
     */
    public static final int DATABASE_VERSION = 14;
    public static final String FIRST_ADDRESS = "_firstaddress";
    public static final String LATTITUDE = "_lattitude";
    public static final String LONGITUDE = "_longitude";
    public static final String MESSAGES_CONTENT = "_content";
    public static final String MESSAGES_STATUS = "_status";
    public static final String MESSAGES_TIME = "_time";
    public static final String MESSAGES_TYPE = "_type";
    public static final String MESSAGES_UNIQ_ID = "_id";
    public static final String NOTIFICATION_CARIMAGE = "_notification_carimage";
    public static final String NOTIFICATION_CARMESSAGE = "_notification_carmessage";
    public static final String NOTIFICATION_CARTITLE = "_notification_cartitle";
    public static final String NOTIFICATION_COUNT = "_notification_count";
    public static final String NOTIFICATION_IMAGE = "_notification_image";
    public static final String NOTIFICATION_MESSAGE = "_notification_message";
    public static final String NOTIFICATION_TITLE = "_notification_title";
    public static final String ORDER_ID = "_order_id";
    /**
     * SQLite gives the declared type "string" numeric affinity, so text that reads as a number is
     * stored as a number in these columns.
     */
    public static final String SCRIPT_TABLE_CARBOOKNOTIFICATION = "CREATE TABLE IF NOT EXISTS _carbook_notification_table (_carunique_id integer primary key autoincrement ,_carorder_id string ,_notification_cartitle string ,_notification_carimage string ,_notification_carmessage  string ) ;";
    public static final String SCRIPT_TABLE_FAVOURITE_ADDRESS = "CREATE TABLE IF NOT EXISTS _favourite_address (_unique_id integer primary key autoincrement ,_firstaddress string ,_second_address string ,_type string ,_lattitude string ,_longitude  string ) ;";
    /**
     * This table uses text and integer column types. _status is an integer, and _time is text, so
     * ordering by it is lexical.
     */
    public static final String SCRIPT_TABLE_MESSAGES_LIVE_CHAT = "CREATE TABLE IF NOT EXISTS message_table (_id integer primary key autoincrement," + "_type text ," + "_content text ," + "_time text ," + "_status integer " + ") ;";
    public static final String SCRIPT_TABLE_NOTIFICATION = "CREATE TABLE IF NOT EXISTS _notification_table (_unique_id integer primary key autoincrement ,_order_id string ,_notification_title string ,_notification_count string ,_notification_message string ,_notification_image  string ) ;";
    public static final String SCRIPT_TABLE_SAFE_LIST = " CREATE TABLE IF NOT EXISTS _safe_table (_unique_id integer primary key autoincrement , _contact_name String , _contact_number String );";
    public static final String SECOND_ADDRESS = "_second_address";
    public static final String TABLE_CARBOOKNOTIFICATION = "_carbook_notification_table";
    public static final String TABLE_FAVOURITE_ADDRESS = "_favourite_address";
    public static final String TABLE_MESSAGES_LIVE_CHAT = "message_table";
    public static final String TABLE_NOTIFICATION = "_notification_table";
    public static final String TABLE_SAFE_LIST = "_safe_table";
    public static final String TYPE = "_type";
    public static final String UNIQUE_ID = "_unique_id";
    public static final String UNIQUE_IDD = "_carunique_id";
    public static final String CONTACT_NAME = "_contact_name";
    public static final String CONTACT_NUMBER = "_contact_number";
    /**
     * Stays null until openToRead or openToWrite runs. Every query method below dereferences it.
     */
    public SQLiteDatabase sqLiteDatabase;
    private SQLiteHelper sqLiteHelper;
    private Context context;

    /**
     * onCreate runs only when the database file does not yet exist. It builds all five tables, and
     * each script uses IF NOT EXISTS.
     */
    public class SQLiteHelper extends SQLiteOpenHelper {
        public SQLiteHelper(Context mcontext, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(mcontext, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase _sqliteDatabase) {
            _sqliteDatabase.execSQL(DBHandler.SCRIPT_TABLE_NOTIFICATION);
            _sqliteDatabase.execSQL(DBHandler.SCRIPT_TABLE_FAVOURITE_ADDRESS);
            _sqliteDatabase.execSQL(DBHandler.SCRIPT_TABLE_MESSAGES_LIVE_CHAT);
            _sqliteDatabase.execSQL(DBHandler.SCRIPT_TABLE_CARBOOKNOTIFICATION);
            _sqliteDatabase.execSQL(DBHandler.SCRIPT_TABLE_SAFE_LIST);

        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            // An install older than version 14 gets only the image column added, and no other
            // schema change runs. A database created fresh at version 14 already has that column
            // from onCreate.
            if (oldVersion < 14) {
                sqLiteDatabase.execSQL(DBHandler.DATABASE_ADD_CULUMN_ALTER1);
            }
        }
    }

    public DBHandler(Context c) {
        this.context = c;
    }

    public DBHandler openToRead() {
        // Each open call builds a new helper and replaces the stored one. close() acts on
        // whichever helper was built last.
        this.sqLiteHelper = new SQLiteHelper(this.context, DATABASE_NAME, null, DATABASE_VERSION);
        // On Android this usually returns the same writable database, and falls back to read-only
        // only when the database cannot be opened for writing.
        this.sqLiteDatabase = this.sqLiteHelper.getReadableDatabase();
        return this;
    }

    public DBHandler openToWrite() {
        this.sqLiteHelper = new SQLiteHelper(this.context, DATABASE_NAME, null, DATABASE_VERSION);
        this.sqLiteDatabase = this.sqLiteHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Throws NullPointerException if neither open method has been called first.
        this.sqLiteHelper.close();
    }

    public void insert_Notification_into_database(String orderid, String notification_title, String notification_coutn, String notification_message, String notification_image) {
        System.out.println("tracki into databases track_id " + notification_title + " orderid " + notification_title);
        this.sqLiteDatabase.execSQL(" INSERT INTO _notification_table (_order_id , _notification_title , _notification_count , _notification_message , _notification_image ) VALUES ( ?,?,?,?,?)",
                new Object[]{String.valueOf(orderid), String.valueOf(notification_title), String.valueOf(notification_coutn), String.valueOf(notification_message), String.valueOf(notification_image)});
        System.out.println("track into databases after " + notification_title);
    }
    /**
     * The contact number comes first among the parameters, but the name is bound to the first
     * column.
     */
    public void insert_contact_INTO_safe_LIST_TABLE(

            String contact_number,  String contact_name) {
        System.out.println("Data insert  name " + contact_name + " Phone " + contact_number);
        this.sqLiteDatabase.execSQL("INSERT INTO _safe_table ( _contact_name , _contact_number ) VALUES ( ?,?);",
                new Object[]{String.valueOf(contact_name), String.valueOf(contact_number)});
        System.out.println("Data inserted  into safeTAble table");
    }
    public Cursor fetch_SAfe_List_Contact() {
        return this.sqLiteDatabase.rawQuery("Select * from _safe_table", null);
    }




    /**
     * The id is bound as text. SQLite applies the integer column's affinity to it in the
     * comparison, so "3" still matches row 3.
     */
    public void delete_contact_from_safe_List (String id) {

        this.sqLiteDatabase.execSQL("DELETE FROM _safe_table WHERE _unique_id = ? ", new Object[]{String.valueOf(id)});

    }
    /**
     * The parameters come as title, then image, then message, matching the column order in the
     * insert.
     */
    public void insert_carNotification_into_database(String orderid, String notification_title, String notification_image, String notification_message) {
        System.out.println("track into databases track_id " + notification_title + " orderid " + notification_title);
       this.sqLiteDatabase.execSQL(" INSERT INTO _carbook_notification_table (_carorder_id , _notification_cartitle , _notification_carimage , _notification_carmessage  ) VALUES ( ?,?,?,?)",
               new Object[]{String.valueOf(orderid), String.valueOf(notification_title), String.valueOf(notification_image), String.valueOf(notification_message)});
        System.out.println("track into databases after " + notification_title);
    }



    public Cursor fetch_carbooknotification_details_from_NOTIFICATION_TABLE() {
        // Ordering by the autoincrement key descending puts the most recently inserted row first.
        return this.sqLiteDatabase.rawQuery("SELECT * FROM _carbook_notification_table ORDER BY _carunique_id DESC", null);
    }

    public void deleteall() {
        // Clears only _notification_table. Because of AUTOINCREMENT, new rows continue numbering
        // after the deleted ids instead of restarting at 1.
        this.sqLiteDatabase.execSQL("delete from _notification_table");

        System.out.println("Data removed");
    }


    public Cursor fetch_notification_details_from_NOTIFICATION_TABLE() {
        return this.sqLiteDatabase.rawQuery("SELECT * FROM _notification_table ORDER BY _unique_id DESC", null);
    }

    public void removeSingleNotification(String uniqueid) {
        System.out.println("Data update alarm mode in  ALARM_TABLE alarm_mode " + uniqueid);
        this.sqLiteDatabase.execSQL("DELETE FROM _notification_table WHERE _unique_id= ?", new Object[]{String.valueOf(uniqueid)});
        System.out.println("Data removed");
    }


    public void removeSingleNotificationwheel(String orderid) {
        System.out.println("Data update alarm mode in  ALARM_TABLE alarm_mode " + orderid);
        // Removes every car-booking row carrying this order id, which may be more than one.
        this.sqLiteDatabase.execSQL("DELETE FROM _carbook_notification_table WHERE _carorder_id= ?", new Object[]{String.valueOf(orderid)});
        System.out.println("Data removed");
    }

    public void updaterow(String orderid, String count) {
        System.out.println("Data update alarm mode in  ALARM_TABLE alarm_mode " + count + " id " + orderid);
        // Sets the count on every notification row with this order id. If no row matches, nothing
        // changes and no error is raised.
        this.sqLiteDatabase.execSQL("UPDATE _notification_table SET _notification_count = ? WHERE _order_id = ?",
                new Object[]{String.valueOf(count), String.valueOf(orderid)});
        System.out.println("Data updaterow");
    }

    public void updaterowcab(String uniqueid, String count) {
        System.out.println("Data update alarm mode in  ALARM_TABLE alarm_mode " + count + " id " + uniqueid);
        // Targets a single notification row by its primary key, unlike updaterow, which targets by
        // order id.
        this.sqLiteDatabase.execSQL("UPDATE _notification_table SET _notification_count = ? WHERE _unique_id = ?",
                new Object[]{String.valueOf(count), String.valueOf(uniqueid)});
        System.out.println("Data updaterow");
    }

    public void insert_Pickup_Favourite_Location_into_database(String firstaddress, String secondaddress, double lattitude, double longitude, String type) {

        System.out.println("pickupaddress one " + firstaddress + ":::: pickupaddress two " + secondaddress);

        // Latitude and longitude are turned into text with String.valueOf(double), for example
        // 12.9716 becomes "12.9716", and the column affinity then stores them as numbers.
        this.sqLiteDatabase.execSQL(" INSERT INTO _favourite_address (_firstaddress , _second_address , _lattitude , _longitude , _type  ) VALUES ( ?,?,?,?,?)",
                new Object[]{String.valueOf(firstaddress), String.valueOf(secondaddress), String.valueOf(lattitude), String.valueOf(longitude), String.valueOf(type)});

        System.out.println("track into databases after " + lattitude + " , " + longitude);

    }


    public void insert_row_in_TABLE_MESSAGES_LIVE_CHAT(

            String _type, String _content, String time, int _status) {
        // _status is an int, so it is written straight into the SQL text while the other three
        // values are bound. For example, status 1 gives "VALUES (?,?,?,1)".
        this.sqLiteDatabase.execSQL("INSERT INTO " + TABLE_MESSAGES_LIVE_CHAT + " (" + TYPE + "," + MESSAGES_CONTENT + "," + MESSAGES_TIME + "," + MESSAGES_STATUS + " ) VALUES (?,?,?," + _status + ")",
                new Object[]{String.valueOf(_type), String.valueOf(_content), String.valueOf(time)});
        System.out.println("Data insert  in R4WContact table");
    }

    public Cursor fetch_details_from_Table_Message_Live_Chat() {
        // Rows come out in the lexical order of their time strings. That matches chronological
        // order only for fixed-width time formats.
        return this.sqLiteDatabase.rawQuery("SELECT * FROM message_table ORDER BY _time", null);
    }

    public Cursor fetch_save_Address_from_TABLE_FAVOURITE_ADDRESS() {
        System.out.println("FETCH ADDRESS  12345 ");
        Cursor mcursor = this.sqLiteDatabase.rawQuery("SELECT * FROM _favourite_address ORDER BY _unique_id DESC ", null);
        System.out.println("FETCH ADDRESS after yfdegtacghjbsf");
        return mcursor;
    }

    public Cursor getDetails(Context context, String orderid) {
        // Returns the id, order id, title, count and message of the notification rows for this
        // order id; the image column is not included. The context argument is not used.
        return this.sqLiteDatabase.query("_notification_table", new String[]{"_unique_id", "_order_id", "_notification_title", "_notification_count", "_notification_message"}, "_order_id=?", new String[]{String.valueOf(orderid)}, null, null, null, null);
    }



}
