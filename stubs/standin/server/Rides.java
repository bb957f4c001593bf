/*
 * Stand-in backend, the ride part: the drivers it knows (where they are, their kind of cab), the
 * fares of each kind of ride from its rate cards, the rental packages, and the check of a rider's
 * new number by an OTP (which it writes to its log, as the SMS would carry it). As the drivers' own
 * app would, it keeps each driver's point and status in the project's Firebase database (publish),
 * where the riders' app looks for drivers; that database is in memory, so an app in this process
 * (the tests, the start command) sees them.
 */
package standin.server;

import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public class Rides {

    /** A driver the server knows. */
    public static class Driver {
        public final String id, category;
        public volatile double latitude, longitude;
        public volatile boolean free = true;
        /** What the rider is shown of the driver and the cab once a booking is accepted. */
        public volatile String name = "", number = "", rating = "", carModel = "", cabNumber = "";

        Driver(String id, String category, double latitude, double longitude) {
            this.id = id;
            this.category = category;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** A city rate card: fares in rupees, range in km (how far drivers are looked for). */
    static final class Rate {
        final double base, perKm, min, gst;
        final String range, capacity;

        Rate(double base, double perKm, double min, double gst, String range, String capacity) {
            this.base = base;
            this.perKm = perKm;
            this.min = min;
            this.gst = gst;
            this.range = range;
            this.capacity = capacity;
        }
    }

    /** The drivers by id; one taken off leaves the database too. */
    public final Map<String, Driver> drivers = new LinkedHashMap<String, Driver>() {
        @Override
        public Driver remove(Object id) {
            Driver driver = super.remove(id);
            publish();
            return driver;
        }

        @Override
        public void clear() {
            super.clear();
            publish();
        }
    };
    /** OTPs sent to riders' new numbers, by number. */
    public final Map<String, String> numberOtps = new HashMap<>();
    /** Numbers riders verified, by cid. */
    public final Map<String, String> verifiedNumbers = new HashMap<>();
    final Map<String, Rate> rates = new LinkedHashMap<>();
    /** Rental packages: id -> {name, hours, km}. */
    final Map<String, Object[]> packages = new LinkedHashMap<>();
    final List<Integer> countryCodes = List.of(91, 1, 44, 971);
    private final StandInServer server;

    Rides(StandInServer server) {
        this.server = server;
        rates.put("Eco", new Rate(50, 10, 80, 5, "5", "4"));
        rates.put("Plus", new Rate(70, 13, 100, 5, "5", "4"));
        rates.put("Auto", new Rate(25, 8, 30, 0, "3", "3"));
        rates.put("Bike", new Rate(15, 5, 20, 0, "3", "1"));
        packages.put("1", new Object[]{"1 hr 10 km", 1, 10});
        packages.put("2", new Object[]{"2 hr 20 km", 2, 20});
        packages.put("4", new Object[]{"4 hr 40 km", 4, 40});

        for (String path : new String[]{"usercabsearch.php", "usercabsearchnew.php"}) {
            server.on("/cab_services/" + path, this::citySearch);
        }
        for (String path : new String[]{"searchsingle.php", "searchsinglenew.php"}) {
            server.on("/cab_services/outstation/" + path, p -> outstationSearch(p, false));
        }
        for (String path : new String[]{"searchround.php", "searchroundnew.php"}) {
            server.on("/cab_services/outstation/" + path, p -> outstationSearch(p, true));
        }
        for (String path : new String[]{"searchrentalcabs.php", "searchrentalcabsnew.php"}) {
            server.on("/cab_services/rental/" + path, this::rentalSearch);
        }
        server.on("/cab_services/rental/getpackage.php", p -> {
            List<Object> list = new ArrayList<>();
            packages.forEach((id, pkg) -> list.add(Map.of("id", id, "package", pkg[0])));
            return Map.of("response", list);
        });
        server.on("/cab_services/cars_available_current.php", this::carsNear);
        server.on("/services/update_number_new.php", this::sendNumberOtp);
        server.on("/services/verifynumber.php", this::verifyNumber);
        server.on("/services/countrycode.php", p -> Map.of("code", countryCodes));
    }

    public Driver addDriver(String id, String category, double latitude, double longitude) {
        Driver driver = new Driver(id, category, latitude, longitude);
        drivers.put(id, driver);
        publish();
        return driver;
    }

    /** Writes each driver's point under "geofire" and its status under "driver/<id>": "online" while free. */
    public synchronized void publish() {
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        root.child("geofire").setValue(null);
        root.child("driver").setValue(null);
        GeoFire geoFire = new GeoFire(root.child("geofire"));
        for (Driver d : drivers.values()) {
            geoFire.setLocation(d.id, new GeoLocation(d.latitude, d.longitude), null);
            root.child("driver").child(d.id).setValue(Collections.singletonMap("status", d.free ? "online" : "busy"));
        }
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    static double number(Map<String, String> p, String key) {
        try {
            return Double.parseDouble(p.getOrDefault(key, ""));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** The trip's km: the distance the app sent, else the straight line between pickup and drop. */
    static double tripKm(Map<String, String> p) {
        double sent = number(p, "distance");
        if (!Double.isNaN(sent)) {
            return sent;
        }
        return km(number(p, "pick_latitude"), number(p, "pick_longitude"), number(p, "drop_latitude"), number(p, "drop_longitude"));
    }

    static String rupees(double amount) {
        return String.valueOf(Math.round(amount));
    }

    /** Minutes at an average city speed of 24 km/h. */
    static String minutes(double km) {
        return Math.round(km * 60 / 24) + " min";
    }

    private Object citySearch(Map<String, String> p) {
        double km = tripKm(p);
        Map<String, Object> answer = new LinkedHashMap<>();
        rates.forEach((category, rate) -> {
            double fare = Math.max(rate.min, rate.base + rate.perKm * km);
            Map<String, Object> cab = new LinkedHashMap<>();
            cab.put("base_fare", rupees(rate.base));
            cab.put("km_charges", rupees(rate.perKm));
            cab.put("min_fare", rupees(rate.min));
            cab.put("gst", rupees(rate.gst));
            cab.put("approx", rupees(fare * (1 + rate.gst / 100)));
            cab.put("duration", minutes(km));
            cab.put("capacity", rate.capacity);
            cab.put("range", rate.range);
            answer.put(category, List.of(cab));
        });
        return answer;
    }

    /** Outstation: Eco and Plus at their km rate plus a driver allowance; a round trip is driven both ways. */
    private Object outstationSearch(Map<String, String> p, boolean round) {
        double km = tripKm(p) * (round ? 2 : 1);
        Map<String, Object> answer = new LinkedHashMap<>();
        for (String category : new String[]{"Plus", "Eco"}) {
            Rate rate = rates.get(category);
            double allowance = Fares.DRIVER_DAY;
            Map<String, Object> cab = new LinkedHashMap<>();
            cab.put("base_fare", rupees(rate.perKm * km));
            cab.put("driver_allowance", rupees(allowance));
            cab.put("night_charges", "0");
            cab.put("extra_km", rupees(rate.perKm));
            cab.put("extra_min", "2");
            cab.put("gst", rupees(rate.gst));
            cab.put("approx", rupees((rate.perKm * km + allowance) * (1 + rate.gst / 100)));
            cab.put("duration", minutes(km));
            cab.put("ride_duration", Math.round(km / 50 * 60) + " min");
            cab.put("capacity", rate.capacity);
            answer.put(category, List.of(cab));
        }
        return answer;
    }

    /** Rental: the package's hours at an hourly rate per cab, extra km and minutes charged beyond it. */
    private Object rentalSearch(Map<String, String> p) {
        Object[] pkg = packages.get(p.getOrDefault("pkg_id", ""));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (pkg == null) {
            answer.put("Eco", List.of());
            answer.put("Plus", List.of());
            return answer;
        }
        for (String category : new String[]{"Plus", "Eco"}) {
            Rate rate = rates.get(category);
            double fare = (int) pkg[1] * Fares.RENTAL_HOUR + (int) pkg[2] * rate.perKm;
            Map<String, Object> cab = new LinkedHashMap<>();
            cab.put("base_fare", rupees(fare));
            cab.put("approx", rupees(fare * (1 + rate.gst / 100)));
            cab.put("duration", pkg[1] + " hr");
            cab.put("extra_km", rupees(rate.perKm));
            cab.put("extra_min", "2");
            cab.put("capacity", rate.capacity);
            answer.put(category, List.of(cab));
        }
        return answer;
    }

    /** Free drivers within the widest range of the rate cards. */
    private Object carsNear(Map<String, String> p) {
        double lat = number(p, "pick_latitude"), lng = number(p, "pick_longitude");
        double range = 0;
        for (Rate rate : rates.values()) {
            range = Math.max(range, Double.parseDouble(rate.range));
        }
        List<Object> near = new ArrayList<>();
        for (Driver d : drivers.values()) {
            if (d.free && km(lat, lng, d.latitude, d.longitude) <= range) {
                near.add(Map.of("latitude", String.valueOf(d.latitude), "longitude", String.valueOf(d.longitude), "category", d.category));
            }
        }
        return Map.of("show_cabs", "no", "Details", near);
    }

    private Object sendNumberOtp(Map<String, String> p) {
        String number = p.getOrDefault("number", "");
        if (!number.matches("\\d{10}")) {
            return both("failure");
        }
        String otp = String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000));
        numberOtps.put(number, otp);
        StandInServer.log("SMS to +" + p.getOrDefault("country_code", "") + " " + number + ": your verification code is " + otp);
        return both("success");
    }

    // Booking reads this answer under "Response", ProfileEdit under "response".
    private static Map<String, Object> both(String response) {
        Map<String, Object> answer = StandInServer.response(response);
        answer.put("response", response);
        return answer;
    }

    private Object verifyNumber(Map<String, String> p) {
        String number = p.getOrDefault("number", "");
        String otp = numberOtps.get(number);
        if (otp == null || !otp.equals(p.getOrDefault("code", ""))) {
            return Map.of("response", "false", "email", "wrong otp");
        }
        numberOtps.remove(number);
        verifiedNumbers.put(p.getOrDefault("cid", ""), number);
        // The user's number becomes this one; a user with an email not yet verified is told so.
        SignIn.User user = server.signIn.byId(p.getOrDefault("cid", ""));
        if (user != null) {
            server.signIn.users.remove(user.mobile);
            user.mobile = number;
            user.country_code = p.getOrDefault("country_code", user.country_code);
            server.signIn.users.put(number, user);
        }
        boolean emailToVerify = user != null && !user.email_id.isEmpty() && !user.email_verified.equalsIgnoreCase("Yes");
        return Map.of("response", "success", "email", emailToVerify ? "no" : "yes");
    }
}
