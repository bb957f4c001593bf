/*
 * The stand-in server's booking area (the endpoints of CheckTheRide and RideBooking): a request
 * takes the first free driver of the uids it lists (the online drivers the app found, nearest first),
 * or, listing none, the nearest free driver of its kind of cab within the rate card's range of the
 * pickup; that driver, whose app the stand-in plays, has accepted it by the time the rider's app next asks; the
 * accepted booking gives the driver's details and takes a new destination; a cancel frees the driver;
 * the driver ends the ride with its km and minutes (end), which the fare of the ride is made from.
 */
package standin.server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public class Bookings {

    /** A cancel within this many minutes of the driver's acceptance is free. */
    static final int FREE_CANCEL_MINUTES = 5;

    /** A ride request and, once a driver takes it, the ride. */
    public static class Booking {
        public final String id, cid, kind, category;
        public volatile String token, status = "requested", cancelCharges = "", reason = "";
        public volatile Rides.Driver driver;
        public volatile double pickLatitude, pickLongitude, dropLatitude, dropLongitude;
        public volatile String pickAddress, dropAddress, kms = "";
        /** The form fields it was booked with, and when. */
        public volatile Map<String, String> request = Map.of();
        public final long bookedAt = System.currentTimeMillis();
        final int otp = ThreadLocalRandom.current().nextInt(1000, 10000), endCode = ThreadLocalRandom.current().nextInt(1000, 10000);
        long acceptedAt;
        /** What the request named: its coupon code, rental package, outstation round trip and trip km. */
        public volatile String coupon = "", pkg = "";
        public volatile boolean round;
        public volatile double distance;
        /** The km and minutes driven, once the driver has ended the ride (status "ended"). */
        public volatile double rideKm;
        public volatile int rideMinutes;
        public volatile long endedAt;

        public Booking(String id, String cid, String kind, String category) {
            this.id = id;
            this.cid = cid;
            this.kind = kind;
            this.category = category;
        }
    }

    /** The bookings by id. */
    public final Map<String, Booking> bookings = new LinkedHashMap<>();
    private final Rides rides;
    private int nextId = 5001;

    Bookings(StandInServer server) {
        rides = server.rides;
        for (String path : new String[]{"userbookcab.php", "userbookcabnew.php"}) {
            server.on("/cab_services/" + path, p -> book(p, "city"));
        }
        for (String path : new String[]{"bookrental.php", "bookrentalnew.php"}) {
            server.on("/cab_services/rental/" + path, p -> book(p, "rental"));
        }
        for (String path : new String[]{"lockbooksingle.php", "booksingle.php", "lockbookround.php", "bookround.php"}) {
            server.on("/cab_services/outstation/" + path, p -> book(p, "outstation"));
        }
        for (String path : new String[]{"booknowagain.php", "booknowagainnew.php"}) {
            server.on("/cab_services/lite/" + path, this::bookAgain);
        }
        for (String path : new String[]{"/cab_services/check_acceptance.php", "/cab_services/outstation/check_acceptance.php", "/cab_services/rental/checkacceptance.php"}) {
            server.on(path, this::checkAcceptance);
        }
        for (String path : new String[]{"/cab_services/fetch_booking.php", "/cab_services/outstation/fetch_booking.php", "/cab_services/rental/fetchbooking.php",
                "/cab_services/fetchcabbooking.php", "/cab_services/rental/fetchrentalbooking.php", "/cab_services/outstation/fetchoutbooking.php"}) {
            server.on(path, this::fetch);
        }
        for (String path : new String[]{"/cab_services/customer_cancel_current.php", "/cab_services/outstation/customer_cancel_current.php", "/cab_services/rental/usercancel.php"}) {
            server.on(path, this::cancelRequest);
        }
        for (String base : new String[]{"/cab_services/", "/cab_services/rental/", "/cab_services/outstation/"}) {
            server.on(base + "check_cancel.php", this::checkCancel);
        }
        for (String path : new String[]{"/cab_services/citybookcancelnew.php", "/cab_services/rental/citybookcancel.php", "/cab_services/outstation/bookingcancel.php"}) {
            server.on(path, this::cancelRide);
        }
        for (String path : new String[]{"/cab_services/cabdestination.php", "/cab_services/outstation/cabdestination.php", "/cab_services/rental/adddestination.php"}) {
            server.on(path, this::addDestination);
        }
    }

    public Booking byToken(String token) {
        return bookings.values().stream().filter(b -> token.equals(b.token)).findFirst().orElse(null);
    }

    /** The driver ends the ride (the driver's app's part) after this many km and minutes, and is free again. */
    public void end(String id, double km, int minutes) {
        Booking booking = bookings.get(id);
        booking.rideKm = km;
        booking.rideMinutes = minutes;
        booking.endedAt = System.currentTimeMillis();
        booking.status = "ended";
        if (booking.driver != null) {
            booking.driver.free = true;
            rides.publish();
        }
        StandInServer.log("booking " + id + " ended after " + km + " km, " + minutes + " min");
    }

    /** The nearest free driver of the category within its rate card's range (the widest for a kind without one). */
    private Rides.Driver nearestFree(String category, double lat, double lng, Rides.Driver not) {
        double range = 0;
        for (Map.Entry<String, Rides.Rate> rate : rides.rates.entrySet()) {
            if (rate.getKey().equalsIgnoreCase(category) || !rides.rates.containsKey(category)) {
                range = Math.max(range, Double.parseDouble(rate.getValue().range));
            }
        }
        Rides.Driver nearest = null;
        for (Rides.Driver d : rides.drivers.values()) {
            double km = Rides.km(lat, lng, d.latitude, d.longitude);
            if (d.free && d != not && d.category.equalsIgnoreCase(category) && km <= range
                    && (nearest == null || km < Rides.km(lat, lng, nearest.latitude, nearest.longitude))) {
                nearest = d;
            }
        }
        return nearest;
    }

    /** The first free driver of the category among the uids the app sent (a JSON list), other than not. */
    private Rides.Driver firstFree(String uids, String category, Rides.Driver not) {
        for (String id : new Gson().fromJson(uids, String[].class)) {
            Rides.Driver d = rides.drivers.get(id);
            if (d != null && d.free && d != not && d.category.equalsIgnoreCase(category)) {
                return d;
            }
        }
        return null;
    }

    private static Map<String, Object> details(String details, String driver) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Details", details);
        answer.put("driver", driver);
        return answer;
    }

    /** Offers the booking to a driver; its token is what the rider's app asks about next. */
    private Map<String, Object> offer(Booking booking, Rides.Driver not, String uids) {
        Rides.Driver driver = uids.isEmpty() ? nearestFree(booking.category, booking.pickLatitude, booking.pickLongitude, not) : firstFree(uids, booking.category, not);
        if (driver == null) {
            return details("Failure", "No");
        }
        driver.free = false;
        rides.publish();
        booking.driver = driver;
        booking.status = "requested";
        booking.token = Long.toHexString(ThreadLocalRandom.current().nextLong());
        StandInServer.log("booking " + booking.id + " offered to driver " + driver.id);
        return details(booking.token, driver.id);
    }

    private Object book(Map<String, String> p, String kind) {
        Booking booking = new Booking(String.valueOf(nextId++), p.getOrDefault("cid", ""), kind, p.getOrDefault("category", ""));
        booking.pickLatitude = Rides.number(p, "pick_latitude");
        booking.pickLongitude = Rides.number(p, "pick_longitude");
        booking.dropLatitude = Rides.number(p, "drop_latitude");
        booking.dropLongitude = Rides.number(p, "drop_longitude");
        booking.pickAddress = p.getOrDefault("departure", "");
        booking.dropAddress = p.getOrDefault("destination", "");
        booking.coupon = p.getOrDefault("coupon_code", "");
        booking.pkg = p.getOrDefault("pkg_id", "");
        booking.round = p.containsKey("package");
        booking.distance = Rides.tripKm(p);
        booking.request = p;
        Map<String, Object> answer = offer(booking, null, p.getOrDefault("driver_uids", ""));
        if (booking.driver != null) {
            bookings.put(booking.id, booking);
        }
        return answer;
    }

    /** The driver gave the booking up: it is offered to another one. */
    private Object bookAgain(Map<String, String> p) {
        Booking booking = bookings.get(p.getOrDefault("booking_id", ""));
        if (booking == null || booking.status.equals("cancelled")) {
            return details("False", "No");
        }
        Rides.Driver previous = booking.driver;
        previous.free = true;
        rides.publish();
        return offer(booking, previous, p.getOrDefault("driver_uids", ""));
    }

    private Object checkAcceptance(Map<String, String> p) {
        Booking booking = byToken(p.getOrDefault("token", ""));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (booking == null) {
            answer.put("Response", "False");
            return answer;
        }
        if (booking.status.equals("requested")) {
            booking.status = "accepted";
            booking.acceptedAt = System.currentTimeMillis();
            StandInServer.log("driver " + booking.driver.id + " accepted booking " + booking.id);
        }
        answer.put("Response", booking.status.equals("cancelled") ? "Cancelled" : "True");
        answer.put("booking_id", booking.id);
        return answer;
    }

    private Object fetch(Map<String, String> p) {
        Booking booking = bookings.get(p.getOrDefault("booking_id", ""));
        List<Object> list = new ArrayList<>();
        if (booking != null && booking.status.equals("accepted")) {
            Rides.Driver d = booking.driver;
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("driver_name", d.name);
            detail.put("driver_number", d.number);
            detail.put("estimatedtime", Rides.minutes(Rides.km(d.latitude, d.longitude, booking.pickLatitude, booking.pickLongitude)));
            detail.put("rating", d.rating);
            detail.put("cab_type", d.category);
            detail.put("car_model", d.carModel);
            detail.put("cab_number", d.cabNumber);
            detail.put("image", "");
            detail.put("driver_id", d.id);
            detail.put("reg_token", "");
            detail.put("driver_lat", String.valueOf(d.latitude));
            detail.put("driver_lng", String.valueOf(d.longitude));
            detail.put("booking_id", booking.id);
            detail.put("digit_code", booking.otp);
            detail.put("end_code", String.valueOf(booking.endCode));
            list.add(detail);
        }
        return Map.of("Details", list);
    }

    private void cancel(Booking booking, String reason) {
        booking.status = "cancelled";
        booking.reason = reason;
        booking.driver.free = true;
        rides.publish();
        StandInServer.log("booking " + booking.id + " cancelled by the rider: " + reason);
    }

    /** The rider gives the request up while it is looked for; an accepted ride goes on. */
    private Object cancelRequest(Map<String, String> p) {
        Booking booking = byToken(p.getOrDefault("token", ""));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (booking == null || booking.status.equals("cancelled")) {
            answer.put("Response", "False");
            return answer;
        }
        boolean accepted = booking.status.equals("accepted");
        if (!accepted) {
            cancel(booking, p.getOrDefault("reason", ""));
        }
        answer.put("Response", "True");
        answer.put("ride_accepted", accepted ? "yes" : "no");
        answer.put("booking_id", booking.id);
        return answer;
    }

    /** True while a cancel of the ride is free. */
    private Object checkCancel(Map<String, String> p) {
        Booking booking = bookings.get(p.getOrDefault("booking_id", ""));
        boolean free = booking != null && System.currentTimeMillis() - booking.acceptedAt < FREE_CANCEL_MINUTES * 60000L;
        return StandInServer.response(free ? "True" : "False");
    }

    private Object cancelRide(Map<String, String> p) {
        Booking booking = bookings.get(p.getOrDefault("booking_id", ""));
        if (booking == null || !booking.cid.equals(p.get("uid")) || booking.status.equals("cancelled")) {
            return StandInServer.response("False");
        }
        booking.cancelCharges = p.getOrDefault("cancelcharges", "");
        cancel(booking, p.getOrDefault("reason", ""));
        return StandInServer.response("True");
    }

    private Object addDestination(Map<String, String> p) {
        Booking booking = bookings.get(p.getOrDefault("booking_id", ""));
        if (booking == null || !booking.cid.equals(p.get("uid")) || !booking.status.equals("accepted")) {
            return StandInServer.response("False");
        }
        booking.dropLatitude = Rides.number(p, "to_lat");
        booking.dropLongitude = Rides.number(p, "to_long");
        booking.dropAddress = p.getOrDefault("to_address", "");
        booking.kms = p.getOrDefault("kms", "");
        return StandInServer.response("True");
    }
}
