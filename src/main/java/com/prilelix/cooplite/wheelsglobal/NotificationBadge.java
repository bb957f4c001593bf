package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The count of unread notifications on the bell; shows nothing at 0.
 */
public class NotificationBadge extends TextView {

    public NotificationBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int number) {
        setText(number > 0 ? String.valueOf(number) : "");
    }
}
