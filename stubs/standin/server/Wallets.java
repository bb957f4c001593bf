/*
 * The stand-in server's wallet area: each user's four passbooks, saved bank accounts and transfer
 * requests, the payments the app reports, the ratings it sends, and the keys the card screen asks for.
 */
package standin.server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Wallets {

    /** The four passbooks, each under the name of the endpoint that lists it. */
    public static final String WALLET = "coopwallet", SCHEME = "coopcashplus", REFERRAL = "coopcash", CASHBACK = "cashback";

    /**
     * Passbook entries per cid, then per passbook, oldest first: amount, transaction_type (Credit or
     * Debit), order_id, order_type, transaction_date, transaction_time.
     */
    public final Map<String, Map<String, List<Map<String, String>>>> entries = new ConcurrentHashMap<>();
    /** Saved bank accounts per cid: acc_name, acc_number, bank_name, ifsc_code. */
    public final Map<String, List<Map<String, String>>> accounts = new ConcurrentHashMap<>();
    /** Bank transfer requests per cid, as sent, with "status" "open" until the back office settles them. */
    public final Map<String, List<Map<String, String>>> requests = new ConcurrentHashMap<>();
    /** Payments the app reported: top-ups (userpayment.php), ride payments (Paytm form, walletaccepted.php). */
    public final List<Map<String, String>> payments = new CopyOnWriteArrayList<>();
    /** Ratings by booking id, as sent, with the "endpoint" that took them (cab or outstation). */
    public final Map<String, Map<String, String>> ratings = new ConcurrentHashMap<>();
    /** The public key handed out for each card order, by order id. */
    public final Map<String, String> keys = new ConcurrentHashMap<>();

    Wallets(StandInServer server) {
        for (String passbook : new String[]{WALLET, SCHEME, REFERRAL, CASHBACK}) {
            server.on("/cab_services/" + passbook + ".php", p -> passbook(p.getOrDefault("cid", ""), passbook));
        }
        server.on("/cab_services/userallwalletnew.php", p -> {
            String cid = p.getOrDefault("cid", "");
            Map<String, Object> answer = StandInServer.response("True");
            answer.put("coopwallet", balance(cid, WALLET));
            answer.put("coopscheme", balance(cid, SCHEME));
            answer.put("coopreferral", balance(cid, REFERRAL));
            answer.put("cashback", balance(cid, CASHBACK));
            return answer;
        });
        // The payment screen's wallets; the referral and scheme ones are offered (rkscheme) when they hold money.
        server.on("/cab_services/userbalance.php", p -> {
            String cid = p.getOrDefault("cid", "");
            BigDecimal wallet = number(balance(cid, WALLET)), referral = number(balance(cid, REFERRAL)), scheme = number(balance(cid, SCHEME));
            Map<String, Object> answer = StandInServer.response("True");
            answer.put("balance", wallet.add(referral).add(scheme).toPlainString());
            answer.put("coopwallet", wallet.toPlainString());
            answer.put("coopreferral", referral.toPlainString());
            answer.put("coopscheme", scheme.toPlainString());
            answer.put("rkscheme", referral.signum() > 0 || scheme.signum() > 0 ? "yes" : "no");
            return answer;
        });
        server.on("/cab_services/userbankdetails.php", p -> {
            String cid = p.getOrDefault("cid", "");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("pay_request", hasOpenRequest(cid) ? "yes" : "no");
            answer.put("Response", accounts.getOrDefault(cid, Collections.emptyList()));
            return answer;
        });
        server.on("/cab_services/userpaymentrequest.php", this::request);
        server.on("/cab_services/userpayment.php", this::topUp);
        server.on("/cab_services/walletaccepted.php", this::walletPayment);
        server.on("/cab_services/ridepayment.php", p -> {
            payments.add(new LinkedHashMap<>(p));
            boolean paid = "Success".equals(p.get("status")) && !p.getOrDefault("order_id", "").isEmpty();
            return Collections.singletonMap("response", paid ? "Success" : "Failure");
        });
        server.on("/cab_services/paytm/generateChecksum.php", p -> Collections.singletonMap("CHECKSUMHASH", checksum(p)));
        server.on("/services/ccavenueupdated/GetRSA.php", this::key);
        server.on("/cab_services/update_rating_new.php", p -> rate(p, "cab"));
        server.on("/cab_services/outstation/ratings.php", p -> rate(p, "outstation"));
    }

    /** Adds an entry to a cid's passbook and returns it. */
    public Map<String, String> add(String cid, String passbook, String amount, String type, String orderId, String orderType) {
        LocalDateTime now = LocalDateTime.now();
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("amount", amount);
        entry.put("transaction_type", type);
        entry.put("order_id", orderId);
        entry.put("order_type", orderType);
        entry.put("transaction_date", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        entry.put("transaction_time", now.format(DateTimeFormatter.ofPattern("hh:mm a")));
        entries.computeIfAbsent(cid, c -> new ConcurrentHashMap<>())
                .computeIfAbsent(passbook, b -> new CopyOnWriteArrayList<>()).add(entry);
        return entry;
    }

    /** A passbook's balance: its credits less its debits. */
    public String balance(String cid, String passbook) {
        BigDecimal balance = BigDecimal.ZERO;
        for (Map<String, String> entry : list(cid, passbook)) {
            BigDecimal amount = number(entry.get("amount"));
            balance = "Debit".equals(entry.get("transaction_type")) ? balance.subtract(amount) : balance.add(amount);
        }
        return balance.stripTrailingZeros().toPlainString();
    }

    private List<Map<String, String>> list(String cid, String passbook) {
        return entries.getOrDefault(cid, Collections.emptyMap()).getOrDefault(passbook, Collections.emptyList());
    }

    private Object passbook(String cid, String passbook) {
        List<Map<String, String>> newestFirst = new ArrayList<>(list(cid, passbook));
        Collections.reverse(newestFirst);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Passbook", balance(cid, passbook));
        answer.put("Coop Cash", balance(cid, REFERRAL));
        answer.put("Coop Cash Plus", balance(cid, SCHEME));
        answer.put("Cashback", balance(cid, CASHBACK));
        answer.put("response", newestFirst);
        return answer;
    }

    private boolean hasOpenRequest(String cid) {
        return requests.getOrDefault(cid, Collections.emptyList()).stream().anyMatch(r -> "open".equals(r.get("status")));
    }

    // A transfer from the Coop Cash Scheme passbook; one at a time, and no more than its balance.
    private Object request(Map<String, String> p) {
        String cid = p.getOrDefault("cid", "");
        if (hasOpenRequest(cid) || number(p.get("amount")).compareTo(number(balance(cid, SCHEME))) > 0) {
            return StandInServer.response("Failure");
        }
        Map<String, String> request = new LinkedHashMap<>(p);
        request.put("status", "open");
        requests.computeIfAbsent(cid, c -> new CopyOnWriteArrayList<>()).add(request);
        List<Map<String, String>> saved = accounts.computeIfAbsent(cid, c -> new CopyOnWriteArrayList<>());
        if (saved.stream().noneMatch(a -> a.get("acc_number").equals(p.get("acc_number")))) {
            Map<String, String> account = new LinkedHashMap<>();
            for (String key : new String[]{"acc_name", "acc_number", "bank_name", "ifsc_code"}) {
                account.put(key, p.get(key));
            }
            saved.add(account);
        }
        StandInServer.log("bank transfer request from " + cid + ": " + p.get("amount") + " to " + p.get("acc_number"));
        return StandInServer.response("True");
    }

    // A top-up reported by the app; only a paid one ("Success") is credited to the Coop wallet.
    private Object topUp(Map<String, String> p) {
        String cid = p.getOrDefault("cid", "");
        if (cid.isEmpty()) {
            return StandInServer.response("False");
        }
        payments.add(new LinkedHashMap<>(p));
        if ("Success".equals(p.get("status"))) {
            add(cid, WALLET, p.get("amount"), "Credit", p.get("orderid"), "Added by " + p.get("payment_mode"));
        }
        return StandInServer.response("True");
    }

    // A ride paid from the wallets: each amount is debited from its wallet, or nothing when one is short.
    private Object walletPayment(Map<String, String> p) {
        String cid = p.getOrDefault("cid", ""), booking = p.getOrDefault("booking_id", "");
        if (booking.isEmpty()) {
            return StandInServer.response("Failure");
        }
        String[][] parts = {{WALLET, p.get("coopwalletapp")}, {REFERRAL, p.get("coopreferralapp")}, {SCHEME, p.get("coopschemeapp")}};
        for (String[] part : parts) {
            if (number(part[1]).compareTo(number(balance(cid, part[0]))) > 0) {
                return StandInServer.response("False");
            }
        }
        for (String[] part : parts) {
            if (number(part[1]).signum() > 0) {
                add(cid, part[0], part[1], "Debit", booking, "Ride payment");
            }
        }
        payments.add(new LinkedHashMap<>(p));
        return StandInServer.response("Success");
    }

    private Object rate(Map<String, String> p, String endpoint) {
        String booking = p.getOrDefault("booking_id", "");
        if (booking.isEmpty()) {
            return StandInServer.response("Failure");
        }
        Map<String, String> rating = new LinkedHashMap<>(p);
        rating.put("endpoint", endpoint);
        ratings.put(booking, rating);
        return StandInServer.response("Success");
    }

    private static String checksum(Map<String, String> p) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(new TreeMap<>(p).toString().getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object key(Map<String, String> p) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            String key = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
            keys.put(p.getOrDefault("order_id", ""), key);
            return key;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // "no" is what the app sends for a wallet it takes nothing from.
    private static BigDecimal number(String s) {
        return s == null || s.trim().isEmpty() || s.trim().equals("no") ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }
}
