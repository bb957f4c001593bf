/*
 * Stand-in backend, the coupon part: the coupons it offers (the kinds of ride each is for, an amount
 * or a percentage off), the codes each user has used, and each cab's fare after a coupon (from the
 * fares the app sends) with the GST of the rate card in it.
 */
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Coupons {

    /** A coupon; its type is "out" (outstation) or names the city rides it is for: city (cabs), auto, bike or a mix like "cityauto"; a null one is listed with no type. */
    public static class Coupon {
        public final String code, title, type;
        /** An amount off (flat), else a percentage off. */
        public final boolean flat;
        public final double off;
        public final List<String> terms;

        public Coupon(String code, String title, String type, boolean flat, double off, List<String> terms) {
            this.code = code;
            this.title = title;
            this.type = type;
            this.flat = flat;
            this.off = off;
            this.terms = terms;
        }

        boolean isFor(String cab, boolean outstation) {
            if (outstation) {
                return type.equals("out");
            }
            return type.contains(cab.equals("Auto") ? "auto" : cab.equals("Bike") ? "bike" : "city");
        }
    }

    static final String[] CITY = {"Eco", "Plus", "Auto", "Bike"}, OUTSTATION = {"Eco", "Plus"};

    public final Map<String, Coupon> coupons = new LinkedHashMap<>();
    /** The codes of cashback coupons: a listed one is applied with coupon_type "cashback". */
    public final Set<String> cashback = new HashSet<>();
    /** The codes each user (cid) has used. */
    public final Map<String, Set<String>> used = new HashMap<>();
    private final StandInServer server;

    Coupons(StandInServer server) {
        this.server = server;
        add(new Coupon("CAB50", "Rs 50 off a city cab ride", "city", true, 50, List.of("Valid once per user")));
        add(new Coupon("AUTO20", "20% off an auto ride", "auto", false, 20, List.of("Valid once per user")));
        add(new Coupon("CITY10", "10% off any city ride", "cityautobike", false, 10, List.of("Valid once per user")));
        add(new Coupon("TRIP100", "Rs 100 off an outstation trip", "out", true, 100, List.of("Valid once per user")));
        server.on("/cab_services/usersallcouponsnew.php", this::list);
        server.on("/cab_services/applyoffernew.php", this::applyListed);
        server.on("/cab_services/applymanualoffer.php", p -> applyTyped(p, false));
        server.on("/cab_services/outstation/applymanualcoupon.php", p -> applyTyped(p, true));
        server.on("/cab_services/outstation/applyoutcoupon.php", p -> fares(coupons.get(p.getOrDefault("code", "")), p, true));
    }

    public void add(Coupon coupon) {
        coupons.put(coupon.code, coupon);
    }

    /** The coupons this user has not used yet. */
    private Object list(Map<String, String> p) {
        Set<String> usedByUser = used.getOrDefault(p.getOrDefault("cid", ""), Set.of());
        List<Object> list = new ArrayList<>();
        for (Coupon c : coupons.values()) {
            if (!usedByUser.contains(c.code)) {
                Map<String, Object> offer = new LinkedHashMap<>();
                offer.put("code", c.code);
                offer.put("title", c.title);
                offer.put("coupon_type", c.type);
                offer.put("terms", c.terms);
                offer.put("flat_discount", c.flat ? "yes" : "no");
                offer.put("kmset", "no");
                offer.put("price", Rides.rupees(c.off));
                list.add(offer);
            }
        }
        return Map.of("response", list);
    }

    /** "Invalid" for an unknown code or one not for this kind of ride, "Already Used" for one this user used, else null. */
    private String refusal(Coupon c, String cid, boolean outstation) {
        if (c == null || c.type.equals("out") != outstation) {
            return "Invalid";
        }
        return used.getOrDefault(cid, Set.of()).contains(c.code) ? "Already Used" : null;
    }

    /** For each cab the coupon is for (whose fare the app sent): the fare after the coupon and the GST in it. */
    private Map<String, Object> fares(Coupon c, Map<String, String> p, boolean outstation) {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (String cab : outstation ? OUTSTATION : CITY) {
            List<Object> list = new ArrayList<>();
            double fare = Rides.number(p, cab.toLowerCase());
            if (c != null && c.isFor(cab, outstation) && !Double.isNaN(fare)) {
                double after = Math.max(0, fare - (c.flat ? c.off : fare * c.off / 100));
                double gst = server.rides.rates.get(cab).gst;
                list.add(Map.of("amount", Rides.rupees(after), "gst", Rides.rupees(after * gst / (100 + gst))));
            }
            answer.put(cab, list);
        }
        return answer;
    }

    /** A listed coupon on a city ride: applied or not, with the reason. */
    private Object applyListed(Map<String, String> p) {
        Coupon c = coupons.get(p.getOrDefault("code", ""));
        String refusal = refusal(c, p.getOrDefault("cid", ""), false);
        Map<String, Object> answer = fares(refusal == null ? c : null, p, false);
        answer.put("coupon_type", c != null && cashback.contains(c.code) ? "cashback" : "normal");
        answer.put("coupon_applied", refusal == null ? "yes" : "no");
        answer.put("message", refusal == null ? "Coupon applied" : refusal.equals("Invalid") ? "Invalid Coupon Code" : refusal);
        return answer;
    }

    /** A typed code: the fares after it, or the refusal in place of each cab's amount. */
    private Object applyTyped(Map<String, String> p, boolean outstation) {
        Coupon c = coupons.get(p.getOrDefault("code", ""));
        String refusal = refusal(c, p.getOrDefault("cid", ""), outstation);
        Map<String, Object> answer = fares(c, p, outstation);
        if (refusal != null) {
            for (String cab : outstation ? OUTSTATION : CITY) {
                answer.put(cab, List.of(Map.of("amount", refusal, "gst", "0")));
            }
        }
        answer.put("offer", c == null ? "" : c.type);
        return answer;
    }
}
