/*
 * The stand-in server's notification area (the push service's detail requests): the details of
 * the booking a push names, from the bookings it holds (Bookings), for the user it belongs to
 * (SignIn, by email). The pushes themselves are the host's part: a test delivers them to the app.
 */
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Notifications {

    /** The pictures of a cab, by kind: the cab, its service and its interior (addresses only; the server does not serve them). */
    static final String[] PICTURES = {"main", "service", "interior"};

    private final StandInServer server;

    Notifications(StandInServer server) {
        this.server = server;
        server.on("/cab_services/notification_detail.php", p -> Map.of("response", detail(p, "email_id")));
        server.on("/cab_services/notification_detailwheel.php", p -> Map.of("response", wheel(p)));
    }

    /** The booking named by order_id when it is the user's with this email, else null. */
    private Bookings.Booking booking(Map<String, String> p, String emailKey) {
        Bookings.Booking b = server.bookings.bookings.get(p.getOrDefault("order_id", ""));
        SignIn.User user = b == null ? null : server.signIn.byId(b.cid);
        return user != null && !user.email_id.isEmpty() && user.email_id.equals(p.get(emailKey)) ? b : null;
    }

    private static String format(String pattern, long millis) {
        return millis == 0 ? "" : new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    private String picture(Bookings.Booking b, String kind) {
        return server.url() + "images/" + b.category.toLowerCase(Locale.ROOT) + "_" + kind + ".png";
    }

    /** The ride: its kind, pickup and drop by name (the coordinates and pincodes "null"), cab, times and pictures. */
    private List<Object> detail(Map<String, String> p, String emailKey) {
        Bookings.Booking b = booking(p, emailKey);
        List<Object> list = new ArrayList<>();
        if (b == null) {
            return list;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("service", b.kind);
        row.put("departure", b.pickAddress);
        row.put("dep_lat", "null");
        row.put("dep_long", "null");
        row.put("dept_pincode", "null");
        row.put("destination_id", b.dropAddress);
        row.put("dest_lat", "null");
        row.put("dest_long", "null");
        row.put("dest_pincode", "null");
        // a cab booking is for its rider
        row.put("pax", "1");
        row.put("model", b.driver == null ? "" : b.driver.carModel);
        row.put("pick_date", format("dd-MM-yyyy", b.bookedAt));
        row.put("pick_time", format("hh:mm a", b.bookedAt));
        row.put("return_date", format("dd-MM-yyyy", b.endedAt));
        row.put("return_time", format("hh:mm a", b.endedAt));
        List<Object> pictures = new ArrayList<>();
        for (String kind : PICTURES) {
            pictures.add(Map.of("image", picture(b, kind), "type", kind));
        }
        row.put("planeimages", pictures);
        list.add(row);
        return list;
    }

    /** An ended ride's cab, pickup, times and total fare (Fares). */
    private List<Object> wheel(Map<String, String> p) {
        Bookings.Booking b = booking(p, "email");
        List<Object> list = new ArrayList<>();
        if (b == null || !b.status.equals("ended")) {
            return list;
        }
        Map<String, String> id = Map.of("booking_id", b.id);
        List<Object> fare = b.kind.equals("city") ? server.fares.city(id) : b.kind.equals("rental") ? server.fares.rental(id) : server.fares.outstation(id);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("car_name", b.driver == null ? b.category : b.driver.carModel);
        row.put("pickup_location", b.pickAddress);
        row.put("Picup_datetime", format("dd-MM-yyyy hh:mm a", b.bookedAt));
        row.put("Drop_datetime", format("dd-MM-yyyy hh:mm a", b.endedAt));
        row.put("total_fare", ((Map<?, ?>) fare.get(0)).get("total"));
        row.put("image", picture(b, "main"));
        list.add(row);
        return list;
    }
}
