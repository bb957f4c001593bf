package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

/**
 * Only "Response" is capitalized among the tags, while the field uses lower case; keep the tag
 * string as it is when renaming.
 */
public class Pojocancelnew {
    @a_2
    @c_2("Response")
    private String response;

    @a_2
    @c_2("ride_accepted")
    private String ride_accepted;

    @a_2
    @c_2("booking_id")
    private String booking_id;

    public String getBooking_id ()
    {
        return booking_id;
    }

    public void setBooking_id (String booking_id)
    {
        this.booking_id = booking_id;
    }

    public String getResponse ()
    {
        return response;
    }

    public void setResponse (String Response)
    {
        this.response = Response;
    }

    public String getRide_accepted ()
    {
        return ride_accepted;
    }

    public void setRide_accepted (String ride_accepted)
    {
        this.ride_accepted = ride_accepted;
    }


}
