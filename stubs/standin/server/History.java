/*
 * The stand-in server's ride history: each user's past bookings of each kind (city cab, outstation,
 * rental) from the bookings it holds (Bookings). A ride's end, its km and minutes, is the driver's
 * app's part: Bookings.end plays it. An ended ride's fare is the one its payment screen showed (Fares).
 */
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class History {

    private final StandInServer server;

    History(StandInServer server) {
        this.server = server;
        server.on("/cab_services/usercabhistory.php", p -> list(p, "city"));
        server.on("/cab_services/outstation/userouthistorynew.php", p -> list(p, "outstation"));
        server.on("/cab_services/rental/userrentalhistory.php", p -> list(p, "rental"));
    }

    private static String time(long millis) {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date(millis));
    }

    private static String figure(Map<String, Object> fare, String key) {
        return String.valueOf(fare.getOrDefault(key, "0"));
    }

    private static String or(String value, String none) {
        return value == null || value.isEmpty() ? none : value;
    }

    /** The user's finished and cancelled bookings of this kind, newest first. */
    private Object list(Map<String, String> p, String kind) {
        List<Object> list = new ArrayList<>();
        for (Bookings.Booking b : server.bookings.bookings.values()) {
            if (b.cid.equals(p.getOrDefault("cid", "")) && b.kind.equals(kind) && (b.status.equals("ended") || b.status.equals("cancelled"))) {
                list.add(0, row(b, b.status.equals("ended")));
            }
        }
        return Map.of("Response", list);
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> row(Bookings.Booking b, boolean ride) {
        Map<String, String> rating = server.wallets.ratings.getOrDefault(b.id, Map.of());
        Map<String, String> row = new LinkedHashMap<>();
        row.put("booking_id", b.id);
        row.put("pickup_lat", String.valueOf(b.pickLatitude));
        row.put("pickup_lng", String.valueOf(b.pickLongitude));
        row.put("drop_lat", String.valueOf(b.dropLatitude));
        row.put("drop_lng", String.valueOf(b.dropLongitude));
        row.put("pickup", b.pickAddress);
        row.put("dropoff", b.kind.equals("rental") ? or(b.dropAddress, "no") : b.dropAddress);
        row.put("booking_time", time(b.bookedAt));
        row.put("ride_completed", !ride ? "" : time(b.endedAt));
        // A request given up before any driver accepted it has no driver (Gson leaves the null out).
        row.put("driver_name", !ride && b.acceptedAt == 0 ? null : b.driver.name);
        row.put("car_model", or(b.driver.carModel, "Null"));
        row.put("coop_category", b.category);
        row.put("payment_mode", b.request.getOrDefault("payment_mode", ""));
        row.put("booking_status", !ride ? "Cancelled" : "Completed");
        row.put("rating", or(rating.get("rating"), "0"));
        row.put("star_rating", or(rating.get("star_rating"), "No"));
        row.put("notes", or(rating.get("notes"), "No"));
        // An ended ride's figures are the ones its payment screen showed (Fares); a cancelled one has none.
        Map<String, Object> fare = Map.of();
        if (ride) {
            Map<String, String> id = Map.of("booking_id", b.id);
            List<Object> fares = b.kind.equals("city") ? server.fares.city(id) : b.kind.equals("outstation") ? server.fares.outstation(id) : server.fares.rental(id);
            fare = (Map<String, Object>) fares.get(0);
        }
        String total = figure(fare, "total"), tax = figure(fare, b.kind.equals("outstation") ? "tax" : "gst");
        String subTotal = String.valueOf(Long.parseLong(total) - Long.parseLong(tax));
        row.put("coupon", "yes".equals(fare.get("coupon_applied")) ? figure(fare, "coupon_price") : "no");
        if (b.kind.equals("city")) {
            row.put("base_fare", figure(fare, "base_fare"));
            row.put("km_charges", figure(fare, "km_charges"));
            row.put("minute_charges", figure(fare, "minute_charges"));
            row.put("wait_charges", figure(fare, "waiting_charges"));
            row.put("toll_tax", figure(fare, "toll_tax"));
            row.put("mcd_tax", figure(fare, "state_mcd"));
            row.put("parking", figure(fare, "parking"));
            row.put("trip_fare", subTotal);
            row.put("sub_total", subTotal);
            row.put("cancellation_fees", or(b.cancelCharges, "0"));
        } else if (b.kind.equals("outstation")) {
            row.put("trip", b.round ? "Round" : "Single");
            for (String key : new String[]{"kms", "base_km", "base_km_charges", "remaining_kms", "remaining_kms_charges", "duration", "duration_charges", "driver_charges", "night_charges"}) {
                row.put(key, figure(fare, key));
            }
        } else {
            row.put("package", (String) server.rides.packages.get(b.pkg)[0]);
            row.put("base_fare", figure(fare, "base_fare"));
            row.put("trip_fare", figure(fare, "base_fare"));
            row.put("extra_km", figure(fare, "extra_km"));
            row.put("extra_km_charges", figure(fare, "extra_km_chrages"));
            row.put("extra_min", figure(fare, "extra_min"));
            row.put("extra_min_charges", figure(fare, "extra_min_charges"));
            row.put("sub_total", subTotal);
        }
        row.put(b.kind.equals("outstation") ? "tax" : "gst", tax);
        row.put("total", total);
        return row;
    }
}
