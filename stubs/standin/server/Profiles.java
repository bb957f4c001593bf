/*
 * The stand-in server's profile area (ProfileEdit, Emailverifyprofile, Profile_Fragment): the
 * country list, a profile saved on the user that server.signIn holds, the verification link sent to
 * a new email (written to the log, as the mail would carry it), the profile photo, and the balance
 * of all the user's passbooks.
 */
package standin.server;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Profiles {

    final List<String> countries = List.of("India", "United States", "United Kingdom", "United Arab Emirates");
    /** The verification link last mailed to each email, and its token by cid. */
    public final Map<String, String> links = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The profile photo (JPEG bytes) each user (cid) uploaded. */
    public final Map<String, byte[]> photos = new ConcurrentHashMap<>();
    private final StandInServer server;

    Profiles(StandInServer server) {
        this.server = server;
        server.on("/services/countrylist.php", p -> Map.of("country", countries));
        server.on("/services/updateprofile.php", this::update);
        server.on("/services/checkemail.php", p -> {
            SignIn.User user = server.signIn.byId(p.get("cid"));
            return user == null ? StandInServer.response("failure") : Map.of("email_id", user.email_id, "email_verified", user.email_verified);
        });
        server.on("/services/verifyemail.php", this::verify);
        server.on("/services/verifyemailcid.php", p -> {
            SignIn.User user = server.signIn.byId(p.get("cid"));
            boolean verified = user != null && user.email_verified.equals("Yes");
            return verified ? Map.of("response", "True", "result", List.of(user)) : Map.of("response", "False");
        });
        server.on("/services/resendverifyemail.php", p -> {
            SignIn.User user = server.signIn.users.values().stream()
                    .filter(u -> u.email_id.equals(p.get("email_id")) && tokens.containsKey(u.cid)).findFirst().orElse(null);
            if (user != null) {
                mail(user);
            }
            return Map.of("response", user != null ? "True" : "False");
        });
        server.on("/services/updateprofilepic.php", this::photo);
        server.on("/cab_services/usercompletewallet.php", p -> {
            String cid = p.getOrDefault("cid", "");
            BigDecimal total = BigDecimal.ZERO;
            for (String passbook : new String[]{Wallets.WALLET, Wallets.SCHEME, Wallets.REFERRAL, Wallets.CASHBACK}) {
                total = total.add(new BigDecimal(server.wallets.balance(cid, passbook)));
            }
            Map<String, Object> answer = StandInServer.response("True");
            answer.put("balance", total.stripTrailingZeros().toPlainString());
            return answer;
        });
    }

    // Saves the profile; a changed email is kept unverified until the link mailed to it is opened.
    private Object update(Map<String, String> p) {
        SignIn.User user = server.signIn.byId(p.get("cid"));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (user == null) {
            answer.put("response", "failure");
            return answer;
        }
        user.title = p.get("title");
        user.f_name = p.get("f_name");
        user.l_name = p.get("l_name");
        user.dob = p.get("dob");
        user.gender = p.get("gender");
        user.pswd = p.get("pswd");
        user.address = p.get("address");
        user.address_2 = p.get("address_2");
        user.city = p.get("city");
        user.state = p.get("state");
        user.country = p.get("country");
        user.pincode = p.get("pincode");
        boolean newEmail = !p.get("email_id").equals(user.email_id);
        if (newEmail) {
            user.email_id = p.get("email_id");
            user.email_verified = "No";
            tokens.put(user.cid, UUID.randomUUID().toString());
            mail(user);
        }
        answer.put("response", "success");
        answer.put("email", newEmail ? "no" : "yes");
        answer.put("email_verified", user.email_verified);
        return answer;
    }

    private void mail(SignIn.User user) {
        String link = server.url() + "services/verifyemail.php?cid=" + user.cid + "&token=" + tokens.get(user.cid);
        links.put(user.email_id, link);
        StandInServer.log("mail to " + user.email_id + ": verify your email at " + link);
    }

    private Object verify(Map<String, String> p) {
        SignIn.User user = server.signIn.byId(p.get("cid"));
        if (user == null || !tokens.remove(user.cid, p.getOrDefault("token", ""))) {
            return "This link is not valid";
        }
        user.email_verified = "Yes";
        links.remove(user.email_id);
        return "Your email " + user.email_id + " is verified";
    }

    // The photo comes as base64 JPEG under "bitmap", the user's cid under "email"; answers its URL.
    private Object photo(Map<String, String> p) {
        SignIn.User user = server.signIn.byId(p.get("email"));
        if (user == null) {
            return StandInServer.response("failure");
        }
        photos.put(user.cid, Base64.getMimeDecoder().decode(p.getOrDefault("bitmap", "")));
        user.image = server.url() + "services/profilepics/" + user.cid + ".jpg";
        return StandInServer.response(user.image);
    }

    /** Drops what this area holds about a user. */
    public void forget(String cid) {
        tokens.remove(cid);
        photos.remove(cid);
        links.values().removeIf(link -> link.contains("cid=" + cid + "&"));
    }
}
