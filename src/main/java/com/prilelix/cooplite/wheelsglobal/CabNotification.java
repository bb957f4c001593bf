/*
 * Lists stored notifications in a swipeable RecyclerView inside a fragment, loading them from the
 * notification table through DBHandler and keeping the unread count in the shared preference
 * "badgeskey". onCreateView finds the views and preferences first, then loads rows into narray and
 * copies them into notifyarray. notifyarray is the same list object the RideDetail adapter
 * displays, so every later clear or addAll on it changes what the adapter shows. Tapping a card
 * opens CabNotification_click with the row's values as extras. Swiping either way asks for
 * confirmation; on OK, removeItem deletes the row by id and fetch_notification_detailsfrom_table1
 * reloads the list and the badge.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.prilelix.cooplite.wheelsglobal.database.DBHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CabNotification extends Fragment {
    View view;
    Context context;
    String mailId_value, id, message, orderid;
    SharedPreferences sharedPreferences;
    RecyclerView mRecyclerView;
    RideDetail rideDetail;
    List rideList = new ArrayList<>();
    LinearLayout nodata;
    /**
     * Holds the most recent row map built by the first loader; each row gets a new map, so the
     * entries already in narray stay distinct.
     */
    HashMap<String, String> bookmap;
    DBHandler dbHandler;
    /**
     * Scratch flag reset for each entry inside countUnread; it carries no meaning between calls.
     */
    boolean found;
    /**
     * Rows currently shown; RideDetail keeps a reference to this very list, so changing it in
     * place is what updates the adapter.
     */
    ArrayList<HashMap<String, String>> notifyarray = new ArrayList<HashMap<String, String>>();
    /**
     * Staging list the loaders fill from the cursor before its rows are copied into notifyarray.
     */
    ArrayList<HashMap<String, String>> narray = new ArrayList<HashMap<String, String>>();
    /**
     * Reused by onChildDraw to paint both the swipe background and the delete icon.
     */
    private Paint p = new Paint();

    /**
     * Counts entries whose "readstatus" is exactly "false", compared case-sensitively; for read
     * flags "true", "false", "false" it returns 2, and a value such as "FALSE" is not counted.
     */
    private int countUnread()
    {
        int counter = 0;
        for (int i = 0; i < notifyarray.size(); i++)
        {
            found = false;
            if (notifyarray.get(i).get("readstatus").equals("false")) {
                found = true;
            }
            if (found)
            {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Reads every notification row into narray as maps keyed id, title, message, readstatus and
     * image, but leaves notifyarray empty, so the caller has to copy narray across itself. With no
     * rows it shows the empty-state view, hides the list and clears the badge, which needs nodata,
     * mRecyclerView and sharedPreferences assigned before the call.
     */
    private void fetch_notification_detailsfrom_table(Context context)
    {
        dbHandler = new DBHandler(context);
        dbHandler.openToRead();
        // Both lists are cleared first so repeated calls never duplicate rows.
        notifyarray.clear();
        narray.clear();
        Cursor cd = dbHandler.fetch_notification_details_from_NOTIFICATION_TABLE();
        if ((cd != null) && (cd.getCount() != 0)) {
            if (cd.moveToFirst()) {
                do {
                    String str_id = cd.getString(cd.getColumnIndex("_unique_id"));
                    String str_title = cd.getString(cd.getColumnIndex("_notification_title"));
                    String str_message = cd.getString(cd.getColumnIndex("_notification_message"));
                    String str_readnotifycount = cd.getString(cd.getColumnIndex("_notification_count"));
                    String str_image = cd.getString(cd.getColumnIndex("_notification_image"));

                    bookmap = new HashMap<>();
                    bookmap.put("id", str_id);
                    bookmap.put("title", str_title);
                    bookmap.put("message", str_message);
                    // The _notification_count column is stored as the read flag; countUnread
                    // compares it with "false" and the adapter compares it with "true".
                    bookmap.put("readstatus", str_readnotifycount);
                    bookmap.put("image", str_image);
                    narray.add(bookmap);

                } while (cd.moveToNext());
                cd.close();
            }
            dbHandler.close();
        } else {
            notifyarray.clear();
            nodata.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            // An empty string, not "0", is what is stored when there is no badge to show.
            sharedPreferences.edit().putString("badgeskey", "").apply();
            if (cd != null)
                cd.close();
            dbHandler.close();
        }

    }


    // thiss is called after click on swipe deletion on deletion notification from table and redrawing notification count on tab
    private void fetch_notification_detailsfrom_table1(Context context)
    {
        // Unlike the first loader, this one copies narray into notifyarray itself, re-attaches the
        // adapter and rewrites "badgeskey" with the new unread count.
        dbHandler = new DBHandler(context);
        dbHandler.openToRead();
        notifyarray.clear();
        narray.clear();
        Cursor cd = dbHandler.fetch_notification_details_from_NOTIFICATION_TABLE();
        if ((cd != null) && (cd.getCount() != 0)) {
            if (cd.moveToFirst()) {
                do {
                    String str_id = cd.getString(cd.getColumnIndex("_unique_id"));
                    String str_title = cd.getString(cd.getColumnIndex("_notification_title"));
                    String str_message = cd.getString(cd.getColumnIndex("_notification_message"));
                    String str_readnotifycount = cd.getString(cd.getColumnIndex("_notification_count"));
                    String str_image = cd.getString(cd.getColumnIndex("_notification_image"));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", str_id);
                    map.put("title", str_title);
                    map.put("message", str_message);
                    map.put("readstatus", str_readnotifycount);
                    map.put("image", str_image);
                    narray.add(map);
                } while (cd.moveToNext());
                cd.close();
                // notifyarray is the adapter's own list, so adding in place is what makes the
                // deleted row disappear from the screen.
                notifyarray.addAll(narray);
                mRecyclerView.setAdapter(rideDetail);
                rideDetail.notifyDataSetChanged();
                // The badge is stored as text, e.g. "2" when two remaining rows are unread.
                sharedPreferences.edit().putString("badgeskey", String.valueOf(countUnread())).apply();
            }
            dbHandler.close();
        } else {
            // Clearing notifyarray also empties the adapter because they share the list; the list
            // then stays hidden, since onCreateView is the only place that makes it visible again.
            notifyarray.clear();
            nodata.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            sharedPreferences.edit().putString("badgeskey", "").apply();
            if (cd != null)
                cd.close();
            dbHandler.close();
        }
    }

    /**
     * Drag reordering is turned off (no drag directions), and left and right swipes both lead to
     * the same confirmation dialog.
     */
    private void initSwipe(){
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is captured at swipe time and used later by the dialog buttons,
                // after the user answers.
                final int position = viewHolder.getAdapterPosition();
                if (direction == ItemTouchHelper.RIGHT){
                    final Dialog deleteDialog = new Dialog(context);
                    deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    deleteDialog.setContentView(R.layout.delete_layout);
                    View dialogView;
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    Window window = deleteDialog.getWindow();
                    lp.copyFrom(window.getAttributes());
                    // The dialog is stretched to the full screen width and wraps its height; the
                    // transparent window background set after show lets the layout's own shape
                    // show through.
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(lp);

                    deleteDialog.show();
                    deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    // Not cancelable, so the swiped row is resolved only through the cancel or ok
                    // button.
                    deleteDialog.setCancelable(false);
                    deleteDialog.findViewById(R.id.cencle).setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ItemTouchHelper leaves a swiped row off screen; notifying the change
                            // rebinds it so it returns to its place.
                            rideDetail.notifyItemChanged(position);
                            deleteDialog.dismiss();
                        }
                    });

                    dialogView = deleteDialog.findViewById(R.id.ok);
                    dialogView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDialog.dismiss();
                            // The dialog is dismissed before removeItem deletes the row and
                            // reloads the list.
                            rideDetail.removeItem(position);
                        }
                    });
                } else {
                    // Left swipes run the same dialog as right swipes.
                    final Dialog deleteDialog = new Dialog(context);
                    deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    deleteDialog.setContentView(R.layout.delete_layout);
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    Window window = deleteDialog.getWindow();
                    lp.copyFrom(window.getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(lp);
                    deleteDialog.show();
                    deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    deleteDialog.setCancelable(false);
                    deleteDialog.findViewById(R.id.cencle).setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rideDetail.notifyItemChanged(position);
                            deleteDialog.dismiss();
                        }
                    });
                    final View dialogView = deleteDialog.findViewById(R.id.ok);
                    dialogView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDialog.dismiss();
                            rideDetail.removeItem(position);
                        }
                    });
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Paints only while swiping; drag and idle states fall straight through to the
                // default drawing.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                    View itemView = viewHolder.itemView;
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    // The icon side is a third of the row height: for a 150 px row width is 50, so
                    // the icon fills a 50 by 50 square inset 50 px from the top, the bottom and
                    // the edge being swiped from.
                    float width = height / 3;

                    // Positive dX is a right swipe: the background spans from the left edge to dX
                    // with the icon near the left; otherwise it fills from right plus dX to the
                    // right edge, with the icon near the right.
                    if (dX > 0) {
                        p.setColor(Color.parseColor("#6DA24A"));
                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_white);
                        RectF icon_dest = new RectF((float) itemView.getLeft() + width, (float) itemView.getTop() + width, (float) itemView.getLeft() + 2 * width, (float) itemView.getBottom() - width);
                        c.drawBitmap(icon, null, icon_dest, p);
                    } else {
                        p.setColor(Color.parseColor("#6DA24A"));
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_white);
                        RectF icon_dest = new RectF((float) itemView.getRight() - 2 * width, (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                        c.drawBitmap(icon, null, icon_dest, p);
                    }
                }
                // The super call shifts the item view by dX, so the painted background shows in
                // the gap it leaves.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Forces fontScale to 1 and scaledDensity to equal density, so sp text renders at the same
     * size as dp whatever the system font setting; density 2.0 gives scaledDensity 2.0. The change
     * is written to the host activity's resources.
     */
    public void adjustFontScale(Configuration configuration) {
        float scale = 1f;
        configuration.fontScale = scale;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null)
        {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getResources().updateConfiguration(configuration, metrics);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cab_notification, container, false);
        context = getActivity();
        adjustFontScale(getResources().getConfiguration());
        sharedPreferences = getActivity().getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
        nodata = (LinearLayout) view.findViewById(R.id.linear);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rec);
        mRecyclerView.setHasFixedSize(true);
        // The loader may toggle the empty-state views, so nodata, mRecyclerView and
        // sharedPreferences are all assigned before it runs.
        fetch_notification_detailsfrom_table(context);
        // The first loader only fills narray; this copy is what gives the adapter its data.
        notifyarray.addAll(narray);
        if (notifyarray.isEmpty()) {
            nodata.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            sharedPreferences.edit().putString("badgeskey", String.valueOf(countUnread())).apply();
        }
        // The adapter gets notifyarray itself, not a copy, which is how the loaders' in-place
        // changes reach it.
        rideDetail = new RideDetail(context, notifyarray);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(rideDetail);
        // Swipe handling uses mRecyclerView and rideDetail, so it is attached only after both are
        // set up.
        initSwipe();
        return view;
    }

    /**
     * Binds each map in its list to a notification card with title, message, a read or unread icon
     * and background, and a click that opens CabNotification_click.
     */
    class RideDetail extends RecyclerView.Adapter<RideDetail.MyViewHolder> {
        ArrayList<HashMap<String, String>> Liststory;
        private Context context;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView title2, message;
            CardView card;
            ImageView img;
            public MyViewHolder(View view) {
                super(view);
                title2 = (TextView) view.findViewById(R.id.title);
                message = (TextView) view.findViewById(R.id.body);
                card = (CardView) view.findViewById(R.id.card);
                img = (ImageView) view.findViewById(R.id.img);
            }
        }

        public RideDetail(Context context, ArrayList<HashMap<String, String>> Liststory) {
            this.context = context;
            this.Liststory = Liststory;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_notification, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.title2.setText(Liststory.get(position).get("title"));
            holder.message.setText(Liststory.get(position).get("message"));

            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extras msg, id, image and action "notify" are what CabNotification_click
                    // reads when the action is not "firebase".
                    Intent mIntent = new Intent(getActivity(), CabNotification_click.class);
                    mIntent.putExtra("msg", Liststory.get(position).get("message"));
                    mIntent.putExtra("id", Liststory.get(position).get("id"));
                    mIntent.putExtra("image", Liststory.get(position).get("image"));
                    mIntent.putExtra("action", "notify");
                    startActivity(mIntent);
                }
            });

            // Rows whose read flag equals "true" in any letter case get the check icon on white;
            // every other value shows the bell on a partly transparent tint.
            if (Liststory.get(position).get("readstatus").equalsIgnoreCase("true")) {
                holder.img.setImageDrawable(getResources().getDrawable(R.drawable.check_list));
                holder.card.setCardBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder.img.setImageDrawable(getResources().getDrawable(R.drawable.bell));
                holder.card.setCardBackgroundColor(Color.parseColor("#50d4dcdf"));
            }
        }

        @Override
        public int getItemCount() {
            return Liststory.size();
        }


        /**
         * Deletes by the row's id rather than its position, then reloads everything from the table
         * so the list, the positions and the badge match the database again; any exception is only
         * printed.
         */
        public void removeItem(int position) {
            String str_id = Liststory.get(position).get("id");
            try{
                dbHandler = new DBHandler(context);
                dbHandler = dbHandler.openToWrite();
                dbHandler.removeSingleNotification(str_id);
                dbHandler.close();
                fetch_notification_detailsfrom_table1(context);
                // Rebinds every row, since a removal shifts the positions of all later rows.
                notifyDataSetChanged();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
