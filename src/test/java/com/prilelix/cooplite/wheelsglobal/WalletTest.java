/*
 * Robolectric tests that drive the wallet screens against the Wallets store from StandIn.server():
 * the wallet overview and its four passbooks, topping up toward a ride payment, Paytm and card
 * recharges that end unpaid, and bank transfer requests. Each test first signs in its own customer
 * id by writing it to the app's preferences file. It then seeds entries through the store, opens a
 * screen, and follows each started activity with next(). The store and the preferences outlive a
 * test, so tearDown removes what is kept under the current id and clears the preferences.
 */
package com.prilelix.cooplite.wheelsglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One store shared by every test: tests seed it and read results back from it, so anything
     * left in it carries over unless tearDown removes it.
     */
    private final Wallets wallets = StandIn.server().wallets;
    /**
     * The preferences file the app itself reads, so keys written here are what the screens see
     * when they are built.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
    /**
     * Set only by signIn and used by tearDown to limit cleanup to this customer; every test here
     * calls signIn first.
     */
    private String cid;

    private void signIn(String id) {
        cid = id;
        // commit() writes synchronously, so an activity built on the next line already reads the
        // customer key.
        prefs.edit().putString("customerkey", id).commit();
    }

    @After
    public void tearDown() {
        // Map entries are removed by customer id, which leaves other customers' data in the shared
        // store; payments are one flat list, so they are filtered on their cid field instead.
        wallets.entries.remove(cid);
        wallets.accounts.remove(cid);
        wallets.requests.remove(cid);
        wallets.payments.removeIf(p -> cid.equals(p.get("cid")));
        prefs.edit().clear().commit();
    }

    /**
     * Waits until an activity start is recorded and checks it targets the expected class. It then
     * builds that activity from the same intent, so the extras the app put on it reach the new
     * screen. getNextStartedActivity consumes what it returns, so each start is taken only once.
     */
    private <T extends Activity> T next(Class<T> screen) {
        Intent[] started = new Intent[1];
        // The one-element array lets the polling lambda keep the intent it found, since a lambda
        // cannot assign a local variable.
        StandIn.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> amounts(CoopCash passbook) {
        RecyclerView list = passbook.findViewById(R.id.pass_recyclerview);
        // A RecyclerView creates no rows until measured and laid out, so it gets an exact 1080 by
        // 4000 pixel size; only rows that fit that height are read, top to bottom.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> amounts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            amounts.add(((TextView) list.getChildAt(i).findViewById(R.id.amount)).getText().toString());
        }
        return amounts;
    }

    private void filter(CoopCash passbook, int choice) {
        // Opens the filter dialog from its icon, then clicks the option with the given id in the
        // most recently shown dialog.
        passbook.findViewById(R.id.filer_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    @Test
    public void overviewOpensEachPassbookWithItsEntriesAndFilters() {
        signIn("C6001");
        // Each row holds the wallet type, overview tile, balance view, passbook title, credit,
        // debit and expected balance; for example 800 credited less 300 debited leaves 500.
        Object[][] passbooks = {
                {Wallets.WALLET, R.id.wallet_coop, R.id.coop_wallet_balance, "Coop wallet", "800", "300", "500"},
                {Wallets.SCHEME, R.id.wallet_scheme, R.id.coop_scheme_balance, "Coop Cash Scheme", "400", "150", "250"},
                {Wallets.REFERRAL, R.id.wallet_referral, R.id.coop_referral_balance, "Coop Cash Referral", "60", "10", "50"},
                {Wallets.CASHBACK, R.id.wallet_cashback, R.id.cashback_balance, "CashBack", "20", "5", "15"}};
        for (Object[] p : passbooks) {
            wallets.add(cid, (String) p[0], (String) p[4], "Credit", "C1", "Added");
            // The credit is added before the debit, yet the expected list puts the debit row
            // first, so the passbook lists entries in the reverse of the order added.
            wallets.add(cid, (String) p[0], (String) p[5], "Debit", "D1", "Ride payment");
        }
        Robolectric.buildActivity(Main_activity_wheels_cooplite.class).setup().get().findViewById(R.id.coop_wallet_open).performClick();
        CoopWallet overview = next(CoopWallet.class);
        // The cashback balance is the last tile checked; the test waits for it to be filled before
        // reading any tile.
        StandIn.idleUntil(() -> !text(overview, R.id.cashback_balance).isEmpty());
        for (Object[] p : passbooks) {
            // Overview tiles prefix the rupee sign and a space, while the passbook header below
            // shows the bare number.
            assertEquals("₹ " + p[6], text(overview, (int) p[2]));
            overview.findViewById((int) p[1]).performClick();
            CoopCash passbook = next(CoopCash.class);
            assertEquals(p[3], text(passbook, R.id.coop_cash_text));
            // The passbook balance stays hidden until its data has loaded, so its visibility marks
            // the list as ready to read.
            StandIn.idleUntil(() -> passbook.findViewById(R.id.balance_p_details).getVisibility() == View.VISIBLE);
            assertEquals(p[6], text(passbook, R.id.balance_p_details));
            assertEquals(Arrays.asList("- ₹ " + p[5], "+ ₹ " + p[4]), amounts(passbook));
            // Each filter works on the same two rows: debit keeps only the minus row, credit only
            // the plus row, and all brings both back.
            filter(passbook, R.id.debit);
            assertEquals(Arrays.asList("- ₹ " + p[5]), amounts(passbook));
            filter(passbook, R.id.credit);
            assertEquals(Arrays.asList("+ ₹ " + p[4]), amounts(passbook));
            filter(passbook, R.id.all);
            assertEquals(2, amounts(passbook).size());
        }
    }

    @Test
    public void rideTopUpBelowTheRemainingBalanceIsRefused() {
        signIn("C6002");
        // finalpayment puts the add-money screen in ride payment mode, and a remaining balance of
        // 750 becomes both the prefilled amount and the lowest amount accepted.
        prefs.edit().putString("wallet_navigate", "finalpayment").putString("remaining_balance", "750").commit();
        AddMoneyToCoopWallet add = Robolectric.buildActivity(AddMoneyToCoopWallet.class).setup().get();
        EditText amount = add.findViewById(R.id.edit_amount);
        assertEquals("750", amount.getText().toString());
        // 749 is one below the remaining balance, so both the add button and the 500 card are
        // refused with a toast and start nothing.
        amount.setText("749");
        add.findViewById(R.id.add_money).performClick();
        add.findViewById(R.id.card_500).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your ride payable amount is greater"));
        assertNull(shadowOf(app).getNextStartedActivity());
        amount.setText("750");
        add.findViewById(R.id.add_money).performClick();
        // An amount equal to the remaining balance passes, and the recharge screen receives it
        // unchanged as its amount.
        assertEquals("750", next(Wallet_Recharge.class).amount);
    }

    @Test
    public void rideTopUpTakesADecimalOrALargeAmount() {
        signIn("C6006");
        prefs.edit().putString("wallet_navigate", "finalpayment").putString("remaining_balance", "750").commit();
        AddMoneyToCoopWallet add = Robolectric.buildActivity(AddMoneyToCoopWallet.class).setup().get();
        EditText amount = add.findViewById(R.id.edit_amount);
        // 749.50 is still below 750 and is refused, so the comparison handles fractions.
        amount.setText("749.50");
        add.findViewById(R.id.add_money).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your ride payable amount is greater"));
        // 3000000000 is above the int maximum of 2147483647; it must be accepted and passed on as
        // typed.
        amount.setText("3000000000");
        add.findViewById(R.id.add_money).performClick();
        assertEquals("3000000000", next(Wallet_Recharge.class).amount);
    }

    @Test
    public void paytmResultNamesThePaidOrderAfterPaytmsScreenCloses() {
        signIn("C6007");
        // The recharge amount is given both in preferences and as the intent extra.
        prefs.edit().putString("recharge", "500").commit();
        ActivityController<Wallet_Recharge> screen = Robolectric.buildActivity(Wallet_Recharge.class, new Intent(app, Wallet_Recharge.class).putExtra("amount", "500")).setup();
        Wallet_Recharge recharge = screen.get();
        // The order id is read before paying, so the failure dialog can be matched against the
        // order this screen created.
        String paid = recharge.orderid;
        recharge.findViewById(R.id.coop_wallet_paytm).performClick();
        // Paytm's own screen covers this one, then closes
        screen.pause().stop().restart().start().resume();
        // The failure dialog must carry the same order id once the screen is resumed.
        StandIn.idleUntil(() -> recharge.failure.isShowing());
        assertEquals("Txn id: " + paid, ((TextView) recharge.failure.findViewById(R.id.txn_id)).getText().toString());
        // The store must also hold a payment record for this customer and that order.
        assertTrue(wallets.payments.stream().anyMatch(p -> cid.equals(p.get("cid")) && paid.equals(p.get("orderid"))));
    }

    @Test
    public void paytmTopUpEndsUnpaidWithTheBalanceAsItWas() {
        signIn("C6003");
        // A starting balance of 100, which the checks after the failed recharge compare against.
        wallets.add(cid, Wallets.WALLET, "100", "Credit", "C1", "Added");
        CoopCash passbook = Robolectric.buildActivity(CoopCash.class, new Intent(app, CoopCash.class).putExtra("text", "Coop wallet")).setup().get();
        StandIn.idleUntil(() -> passbook.findViewById(R.id.balance_p_details).getVisibility() == View.VISIBLE);
        // Add money opened from a passbook keeps that passbook's title, so back from the result
        // can return to it.
        passbook.findViewById(R.id.add_money_topassbook).performClick();
        AddMoneyToCoopWallet add = next(AddMoneyToCoopWallet.class);
        assertEquals("₹ 100", text(add, R.id.balance_p_details));
        // Tapping the 500 card goes straight to the recharge screen, without the add button.
        add.findViewById(R.id.card_500).performClick();
        Wallet_Recharge recharge = next(Wallet_Recharge.class);
        recharge.findViewById(R.id.coop_wallet_paytm).performClick();
        StandIn.idleUntil(() -> recharge.failure.isShowing());
        // The failure dialog writes the amount with no space after the rupee sign, unlike the
        // balance views.
        assertEquals("₹500", ((TextView) recharge.failure.findViewById(R.id.amount_txt)).getText().toString());
        // An unpaid top-up leaves the balance at 100 and logs a Failure payment whose mode is
        // Paytm.
        assertEquals("100", wallets.balance(cid, Wallets.WALLET));
        assertTrue(wallets.payments.stream().anyMatch(p -> cid.equals(p.get("cid")) && "Failure".equals(p.get("status")) && "Paytm".equals(p.get("payment_mode"))));
        recharge.failure.findViewById(R.id.llback).performClick();
        // Back from the failure dialog starts the Coop wallet passbook again, named by the text
        // extra.
        assertEquals("Coop wallet", shadowOf(app).getNextStartedActivity().getStringExtra("text"));
    }

    @Test
    public void cardTopUpEndsUnpaidWithTheBalanceAsItWas() {
        signIn("C6004");
        wallets.add(cid, Wallets.WALLET, "100", "Credit", "C1", "Added");
        AddMoneyToCoopWallet add = Robolectric.buildActivity(AddMoneyToCoopWallet.class).setup().get();
        ((EditText) add.findViewById(R.id.edit_amount)).setText("300");
        add.findViewById(R.id.add_money).performClick();
        Wallet_Recharge recharge = next(Wallet_Recharge.class);
        recharge.findViewById(R.id.coop_card).performClick();
        // Card payment passes through the web view screen before the result screen, and next()
        // checks that order.
        next(Webviewpaymentact.class);
        Transacsuccessfulcab result = next(Transacsuccessfulcab.class);
        // Once the card flow has started, the order id has an entry in the store's keys map.
        assertTrue(wallets.keys.containsKey(recharge.orderid));
        assertEquals("Transaction Failed ,please pay through cash", text(result, R.id.stat));
        StandIn.idleUntil(() -> result.failure.isShowing());
        assertEquals("Txn id: " + recharge.orderid, ((TextView) result.failure.findViewById(R.id.txn_id)).getText().toString());
        // As with Paytm, the balance stays 100 and a 300 Card payment is logged as Failure.
        assertEquals("100", wallets.balance(cid, Wallets.WALLET));
        assertTrue(wallets.payments.stream().anyMatch(p -> cid.equals(p.get("cid")) && "300".equals(p.get("amount")) && "Failure".equals(p.get("status")) && "Card".equals(p.get("payment_mode"))));
    }

    @Test
    public void bankTransferRequestIsSentOnceAndShows() {
        signIn("C6005");
        // 500 in the scheme balance, so a 300 transfer is within it.
        wallets.add(cid, Wallets.SCHEME, "500", "Credit", "C1", "Scheme");
        Map<String, String> account = new HashMap<>();
        account.put("acc_name", "Asha Rao");
        account.put("acc_number", "001234567");
        account.put("bank_name", "State Bank");
        account.put("ifsc_code", "SBIN0000001");
        // One saved account, which becomes the only suggestion in the account number field.
        wallets.accounts.put(cid, new ArrayList<>(Arrays.asList(account)));
        CoopCash passbook = Robolectric.buildActivity(CoopCash.class, new Intent(app, CoopCash.class).putExtra("text", "Coop Cash Scheme")).setup().get();
        StandIn.idleUntil(() -> passbook.findViewById(R.id.balance_p_details).getVisibility() == View.VISIBLE);
        passbook.findViewById(R.id.send_money_to_bank).performClick();
        SendMoneyToBank send = next(SendMoneyToBank.class);
        AutoCompleteTextView number = send.findViewById(R.id.account_number);
        // Suggestions can be shown only after the field's adapter is set.
        StandIn.idleUntil(() -> number.getAdapter() != null);

        ((EditText) send.findViewById(R.id.amount)).setText("300");
        // With only an amount typed, proceed stops at the bank name field and no request reaches
        // the store.
        send.findViewById(R.id.proceed).performClick();
        assertEquals("Please Enter Bank Name", ((EditText) send.findViewById(R.id.bank_name)).getError().toString());
        assertNull(wallets.requests.get(cid));

        number.showDropDown();
        // Lets the drop-down's posted work run before a row is selected.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        number.setListSelection(0);
        // Choosing the first suggestion fills the other account fields from the saved account.
        number.performCompletion();
        assertEquals("Asha Rao", text(send, R.id.account_holder_name));
        send.findViewById(R.id.proceed).performClick();
        // The toast marks the request as accepted; the app then returns to the scheme passbook.
        StandIn.idleUntil(() -> "Request Send successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Coop Cash Scheme", next(CoopCash.class).getIntent().getStringExtra("text"));
        assertEquals("300", wallets.requests.get(cid).get(0).get("amount"));
        assertEquals("001234567", wallets.requests.get(cid).get(0).get("acc_number"));

        // A second transfer screen for the same customer finds the pending request, toasts and
        // finishes itself, and the store still holds only one request.
        SendMoneyToBank again = Robolectric.buildActivity(SendMoneyToBank.class).setup().get();
        StandIn.idleUntil(again::isFinishing);
        assertEquals("Your request is already processed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wallets.requests.get(cid).size());
    }

    @Test
    public void bankTransferStopsAboveTheBalanceAndAsksForAChequeForANewAccount() {
        signIn("C6008");
        wallets.add(cid, Wallets.SCHEME, "500", "Credit", "C1", "Scheme");
        Map<String, String> account = new HashMap<>();
        account.put("acc_name", "Asha Rao");
        account.put("acc_number", "001234567");
        account.put("bank_name", "State Bank");
        account.put("ifsc_code", "SBIN0000001");
        wallets.accounts.put(cid, new ArrayList<>(Arrays.asList(account)));
        // wallet_amount 500 is the balance this screen checks the amount against.
        prefs.edit().putString("wallet_amount", "500").commit();
        SendMoneyToBank send = Robolectric.buildActivity(SendMoneyToBank.class).setup().get();
        AutoCompleteTextView number = send.findViewById(R.id.account_number);
        StandIn.idleUntil(() -> number.getAdapter() != null);
        EditText amount = send.findViewById(R.id.amount);
        // A lone dot is not a number; the remaining balance still reads the full 500, so nothing
        // is subtracted.
        amount.setText(".");
        assertEquals("₹ 500", text(send, R.id.diff_bal));
        // 600 is above the 500 balance, so proceed must stop at the amount field.
        amount.setText("600");
        number.showDropDown();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        number.setListSelection(0);
        number.performCompletion();
        // Dialog count taken before the click, to compare with the count after it.
        int dialogs = ShadowDialog.getShownDialogs().size();
        send.findViewById(R.id.proceed).performClick();
        assertEquals("Insufficient Balance", amount.getError().toString());
        // no request in flight (its progress dialog)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The upload control stays hidden while a saved account is chosen; clearing the choice
        // shows it, as a new account needs a cheque.
        assertEquals(View.GONE, send.findViewById(R.id.upload).getVisibility());
        send.findViewById(R.id.clear).performClick();
        assertEquals(View.VISIBLE, send.findViewById(R.id.upload).getVisibility());
    }
}
