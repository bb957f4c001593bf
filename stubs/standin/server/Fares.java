/*
 * The stand-in server's fare area (the payment screen's fare of a ride): the fare of an ended
 * booking of each kind, made from what the server holds of it (its cab's rate card, the km and
 * minutes the driver ended it with, the rental package or round trip, the coupon it was booked with).
 */
package standin.server;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Fares {

    /** City cab ride time, rupees a minute. */
    static final double PER_MINUTE = 1;
    /** Rental: the hourly part of a package and each minute beyond it, as the rental search quotes them. */
    static final double RENTAL_HOUR = 150, EXTRA_MINUTE = 2;
    /** Outstation driver allowance, rupees a day (as the outstation search quotes it). */
    static final long DRIVER_DAY = 250;

    private final StandInServer server;

    Fares(StandInServer server) {
        this.server = server;
        server.on("/cab_services/userpaydatanew.php", p -> Map.of("Response", city(p)));
        server.on("/cab_services/rental/userpaydata.php", p -> Map.of("Response", rental(p)));
        server.on("/cab_services/outstation/paymentdetailsnew.php", p -> Map.of("response", outstation(p)));
    }

    /** The booking asked for when it is of this kind and its driver has ended it, else null. */
    private Bookings.Booking ended(Map<String, String> p, String kind) {
        Bookings.Booking b = server.bookings.bookings.get(p.getOrDefault("booking_id", ""));
        return b != null && b.kind.equals(kind) && b.status.equals("ended") ? b : null;
    }

    private static String text(double number) {
        return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
    }

    private static String time(int minutes) {
        return minutes / 60 + " hr " + minutes % 60 + " min";
    }

    /** The ride, the coupon and its amount off the charges (when it is one for this cab and kind of ride), the total with the tax. */
    private Map<String, Object> fare(Bookings.Booking b, long charges, String taxKey, double taxRate) {
        Coupons.Coupon c = server.coupons.coupons.get(b.coupon);
        boolean applied = c != null && c.isFor(b.category, b.kind.equals("outstation"));
        long off = applied ? Math.min(charges, Math.round(c.flat ? c.off : charges * c.off / 100)) : 0;
        long tax = Math.round((charges - off) * taxRate / 100);
        Map<String, Object> fare = new LinkedHashMap<>();
        fare.put("pickup", b.pickAddress);
        fare.put("dropoff", b.dropAddress);
        fare.put("coupon_code", applied ? c.code : "");
        fare.put("coupon_applied", applied ? "yes" : "no");
        fare.put("coupon_price", String.valueOf(off));
        fare.put(taxKey, String.valueOf(tax));
        fare.put("total", String.valueOf(charges - off + tax));
        return fare;
    }

    /** Base fare, km and ride time at the cab's rates, at least its minimum fare. */
    List<Object> city(Map<String, String> p) {
        Bookings.Booking b = ended(p, "city");
        if (b == null) {
            return List.of();
        }
        Rides.Rate rate = server.rides.rates.get(b.category);
        long base = Math.round(rate.base), km = Math.round(rate.perKm * b.rideKm), minutes = Math.round(PER_MINUTE * b.rideMinutes);
        boolean minimum = base + km + minutes < rate.min;
        Map<String, Object> fare = fare(b, minimum ? Math.round(rate.min) : base + km + minutes, "gst", rate.gst);
        fare.put("base_fare", String.valueOf(base));
        fare.put("km_charges", String.valueOf(km));
        fare.put("minute_charges", String.valueOf(minutes));
        fare.put("minimum_fare", minimum ? "yes" : "no");
        fare.put("minimumfare_charges", Rides.rupees(rate.min));
        fare.put("waiting_charges", "0");
        fare.put("state_mcd", "0");
        fare.put("toll_tax", "0");
        fare.put("parking", "0");
        fare.put("offer_applied", "no");
        fare.put("offer_message", "");
        fare.put("offer_text", "");
        fare.put("cancel_charge", "no");
        fare.put("cancel_fees", "0");
        fare.put("cashback_redeemed", "no");
        fare.put("cashback_redamt", "0");
        fare.put("cashback_credited", "no");
        return List.of(fare);
    }

    /** The package's fare, and the km and minutes driven beyond it. */
    List<Object> rental(Map<String, String> p) {
        Bookings.Booking b = ended(p, "rental");
        if (b == null) {
            return List.of();
        }
        Rides.Rate rate = server.rides.rates.get(b.category);
        Object[] pkg = server.rides.packages.get(b.pkg);
        int hours = (int) pkg[1], packageKm = (int) pkg[2];
        long base = Math.round(hours * RENTAL_HOUR + packageKm * rate.perKm);
        double extraKm = Math.max(0, b.rideKm - packageKm);
        int extraMinutes = Math.max(0, b.rideMinutes - hours * 60);
        long kmCharges = Math.round(extraKm * rate.perKm), minuteCharges = Math.round(extraMinutes * EXTRA_MINUTE);
        Map<String, Object> fare = fare(b, base + kmCharges + minuteCharges, "gst", rate.gst);
        fare.put("package", pkg[0]);
        fare.put("kms", text(b.rideKm));
        fare.put("duration", time(b.rideMinutes));
        fare.put("base_fare", String.valueOf(base));
        fare.put("extra_km", text(extraKm));
        fare.put("extra_min", String.valueOf(extraMinutes));
        fare.put("extra_km_chrages", String.valueOf(kmCharges));
        fare.put("extra_min_charges", String.valueOf(minuteCharges));
        fare.put("earning", String.valueOf(base + kmCharges + minuteCharges));
        return List.of(fare);
    }

    /** The km at the cab's rate (a round trip: the km booked both ways, then any beyond), and the driver's days. */
    List<Object> outstation(Map<String, String> p) {
        Bookings.Booking b = ended(p, "outstation");
        if (b == null) {
            return List.of();
        }
        Rides.Rate rate = server.rides.rates.get(b.category);
        double baseKm = b.round ? 2 * b.distance : b.rideKm, remainingKm = Math.max(0, b.rideKm - baseKm);
        long baseCharges = Math.round(baseKm * rate.perKm), remainingCharges = Math.round(remainingKm * rate.perKm);
        long driver = DRIVER_DAY * Math.max(1, (b.rideMinutes + 1439) / 1440);
        Map<String, Object> fare = fare(b, baseCharges + remainingCharges + driver, "tax", rate.gst);
        fare.put("trip", b.round ? "Round" : "Single");
        fare.put("kms", text(b.rideKm));
        fare.put("duration", time(b.rideMinutes));
        fare.put("base_km", text(baseKm));
        fare.put("base_km_charges", String.valueOf(baseCharges));
        fare.put("remaining_kms", text(remainingKm));
        fare.put("remaining_kms_charges", String.valueOf(remainingCharges));
        fare.put("duration_charges", "0");
        fare.put("driver_charges", String.valueOf(driver));
        fare.put("night_charges", "0");
        return List.of(fare);
    }
}
