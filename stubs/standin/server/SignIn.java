/*
 * The stand-in server's sign-in area (the services/ endpoints of Login_coop_lite): OTPs sent by
 * SMS to phone numbers, and the users with their city, referrer and consent.
 */
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SignIn {

    /**
     * A user as the app reads it (SocialResultPojo's keys); the transient fields stay on the server.
     * A user with no photo has the image "null", as the profile screens read it.
     */
    public static class User {
        public String cid, title = "", f_name, l_name, email_id = "", email_verified = "No", country_code, mobile,
                mobile_verified = "Yes", image = "null", pswd = "", invite_code, address = "", address_2 = "", city,
                state = "", country = "", pincode = "", gender = "", dob = "";
        public List<Object> home = new ArrayList<>(), work = new ArrayList<>();
        public transient String referred_uid, device_id, consent = "no";
    }

    /** Numbers that may not sign in: their OTP request answers Blocked. */
    public final Set<String> blocked = ConcurrentHashMap.newKeySet();
    /** The OTP last issued to each number, and the SMS that carried it. */
    public final Map<String, String> otps = new ConcurrentHashMap<>(), sms = new ConcurrentHashMap<>();
    /** The users by phone number; a user's id (cid) is also its invite code. */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    private final Set<String> verified = ConcurrentHashMap.newKeySet();
    private final Random random = new Random();
    private int nextId = 10001;

    SignIn(StandInServer server) {
        server.on("/services/userlogincurrent.php", this::sendOtp);
        server.on("/services/verifyuserup.php", this::verify);
        server.on("/services/adduserlite.php", this::addUser);
        server.on("/services/check_uid.php", p -> StandInServer.response(byId(p.get("referred_uid")) != null ? "True" : "False"));
        server.on("/services/checkreferral.php", p -> StandInServer.response(byId(p.get("referred_uid")) != null ? "True" : "False"));
        server.on("/services/user_consent.php", this::consent);
    }

    /** Drops all the server holds about this number. */
    public void forget(String mobile) {
        blocked.remove(mobile);
        otps.remove(mobile);
        sms.remove(mobile);
        users.remove(mobile);
        verified.remove(mobile);
    }

    private Object sendOtp(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (!mobile.matches("\\d{10}")) {
            return StandInServer.response("Failure");
        }
        if (blocked.contains(mobile)) {
            return StandInServer.response("Blocked");
        }
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, otp);
        sms.put(mobile, "<#> Your Coop Lite OTP is:" + otp + " " + p.getOrDefault("hashkey", ""));
        StandInServer.log("SMS to +" + p.get("country_code") + " " + mobile + ": " + sms.get(mobile));
        return StandInServer.response("True");
    }

    private Object verify(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        boolean right = p.getOrDefault("otp", "").equals(otps.get(mobile));
        User user = users.get(mobile);
        if (right) {
            otps.remove(mobile);
            verified.add(mobile);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("response", right ? "True" : "False");
        answer.put("user", user != null ? "old" : "new");
        answer.put("consent", user != null ? user.consent : "no");
        answer.put("result", right && user != null ? List.of(user) : List.of());
        return answer;
    }

    private Object addUser(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!verified.contains(mobile) || users.containsKey(mobile)) {
            answer.put("response", "Failure");
            return answer;
        }
        User user = new User();
        user.cid = user.invite_code = String.valueOf(nextId++);
        user.country_code = p.get("country_code");
        user.mobile = mobile;
        user.f_name = p.get("f_name");
        user.l_name = p.get("l_name");
        user.city = p.get("city");
        user.device_id = p.get("device_id");
        User referrer = byId(p.get("referred_uid"));
        user.referred_uid = referrer != null ? referrer.cid : "";
        users.put(mobile, user);
        answer.put("response", "True");
        answer.put("result", List.of(user));
        answer.put("show", referrer != null ? "yes" : "no");
        answer.put("msg", referrer != null ? "Welcome to Coop Lite! You joined with the referral code " + referrer.cid : "");
        answer.put("show_coupon", "no");
        answer.put("coupon_url", "");
        return answer;
    }

    private Object consent(Map<String, String> p) {
        User user = byId(p.get("cid"));
        if (user == null) {
            return StandInServer.response("Failure");
        }
        user.consent = "yes";
        return StandInServer.response("True");
    }

    User byId(String cid) {
        return users.values().stream().filter(u -> u.cid.equals(cid)).findFirst().orElse(null);
    }
}
