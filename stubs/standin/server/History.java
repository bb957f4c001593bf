/*
 * The stand-in server's ride history: each user's past bookings of each kind (city cab, outstation,
 * rental) from the bookings it holds (Bookings). A ride's end, its km and minutes, is the driver's
 * app's part: Bookings.end plays it. The fare comes from the rate cards and rental packages of Rides.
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
        row.put("driver_name", b.driver.name);
        row.put("car_model", or(b.driver.carModel, "Null"));
        row.put("coop_category", b.category);
        row.put("payment_mode", b.request.getOrDefault("payment_mode", ""));
        row.put("booking_status", !ride ? "Cancelled" : "Completed");
        row.put("rating", or(rating.get("rating"), "0"));
        row.put("star_rating", or(rating.get("star_rating"), "No"));
        row.put("notes", or(rating.get("notes"), "No"));
        row.put("coupon", "no");
        Rides.Rate rate = server.rides.rates.get(b.category);
        double km = !ride ? 0 : b.rideKm, fare = 0;
        if (b.kind.equals("city")) {
            // The rate card's base and km fare, at least its minimum fare.
            double trip = !ride ? 0 : Math.max(rate.min, rate.base + rate.perKm * km);
            row.put("base_fare", Rides.rupees(!ride ? 0 : rate.base));
            row.put("km_charges", Rides.rupees(!ride ? 0 : trip - rate.base));
            row.put("minute_charges", "0");
            row.put("wait_charges", "0");
            row.put("toll_tax", "0");
            row.put("mcd_tax", "0");
            row.put("parking", "0");
            row.put("trip_fare", Rides.rupees(trip));
            row.put("sub_total", Rides.rupees(trip));
            row.put("cancellation_fees", or(b.cancelCharges, "0"));
            fare = trip;
        } else if (b.kind.equals("outstation")) {
            // The booked distance (both ways for a round trip) at the km rate, the km driven beyond
            // it at the same rate, and the driver's allowance of the outstation search.
            boolean round = b.round;
            double booked = Rides.number(b.request, "distance") * (round ? 2 : 1), extra = Math.max(0, km - booked);
            double allowance = !ride ? 0 : 250;
            row.put("trip", round ? "round" : "single");
            row.put("kms", Rides.rupees(km));
            row.put("base_km", Rides.rupees(booked));
            row.put("base_km_charges", Rides.rupees(!ride ? 0 : rate.perKm * booked));
            row.put("remaining_kms", Rides.rupees(extra));
            row.put("remaining_kms_charges", Rides.rupees(rate.perKm * extra));
            row.put("duration", (!ride ? 0 : b.rideMinutes) + " min");
            row.put("duration_charges", "0");
            row.put("driver_charges", Rides.rupees(allowance));
            row.put("night_charges", "0");
            fare = !ride ? 0 : Math.round(rate.perKm * booked) + Math.round(rate.perKm * extra) + allowance;
        } else {
            // The package's fare as the rental search gives it, then the km and minutes beyond it.
            Object[] pkg = server.rides.packages.get(b.pkg);
            double extraKm = !ride ? 0 : Math.max(0, km - (int) pkg[2]);
            int extraMin = !ride ? 0 : Math.max(0, b.rideMinutes - (int) pkg[1] * 60);
            double base = !ride ? 0 : (int) pkg[1] * 150 + (int) pkg[2] * rate.perKm;
            fare = base + extraKm * rate.perKm + extraMin * 2;
            row.put("package", (String) pkg[0]);
            row.put("base_fare", Rides.rupees(base));
            row.put("trip_fare", Rides.rupees(base));
            row.put("extra_km", Rides.rupees(extraKm));
            row.put("extra_km_charges", Rides.rupees(extraKm * rate.perKm));
            row.put("extra_min", String.valueOf(extraMin));
            row.put("extra_min_charges", String.valueOf(extraMin * 2));
            row.put("sub_total", Rides.rupees(fare));
        }
        double gst = fare * rate.gst / 100;
        row.put(b.kind.equals("outstation") ? "tax" : "gst", Rides.rupees(gst));
        row.put("total", Rides.rupees(fare + gst));
        return row;
    }
}
