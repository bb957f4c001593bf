/*
 * Lets the user choose a wallet top-up amount, either typed or from four fixed buttons, and passes
 * it on to Wallet_Recharge. State comes from the private preferences file "maishawheelsandwings":
 * wallet_amount is shown as the current balance, while wallet_navigate and remaining_balance
 * decide whether a minimum applies. Each accepted choice writes the same amount string to the
 * "recharge" preference and to the "amount" intent extra, then starts Wallet_Recharge and finishes
 * this screen. When wallet_navigate equals "finalpayment" (ignoring case), any amount below
 * remaining_balance is refused with a toast and the screen stays open.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prilelix.cooplite.wheelsglobal.Utility.ServiceUtility;

public class AddMoneyToCoopWallet extends AppCompatActivity {
    /**
     * Fixed top-up choices; each one's listener sends its own constant amount rather than reading
     * the text field.
     */
    RadioButton card_500, card_1000, card_1500, card_2000;
    LinearLayout add_money;
    TextView balance_p_details;
    EditText edit_amount;
    ImageView back_pass;
    String amount;
    /**
     * Shared by every listener; it is read for the balance and the minimum check, and written with
     * the chosen recharge amount.
     */
    SharedPreferences sharedPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money_to_coop_wallet);
        sharedPreferences = this.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);

        add_money = findViewById(R.id.add_money);

        balance_p_details = findViewById(R.id.balance_p_details);
        edit_amount = findViewById(R.id.edit_amount);

        card_500 = findViewById(R.id.card_500);
        card_1000 = findViewById(R.id.card_1000);
        card_1500 = findViewById(R.id.card_1500);
        card_2000 = findViewById(R.id.card_2000);
        back_pass=findViewById(R.id.back_pass);

        back_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // When the user arrives from a final payment, the field is prefilled with the remaining
        // balance, so the smallest accepted amount is already entered.
        if(sharedPreferences.getString("wallet_navigate","").equalsIgnoreCase("finalpayment")) {
            edit_amount.setText(sharedPreferences.getString("remaining_balance", ""));
        }

        // If wallet_amount was never stored, the label shows only the rupee sign followed by an
        // empty string.
        balance_p_details.setText("₹ "+sharedPreferences.getString("wallet_amount",""));


        add_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String m_amount = ServiceUtility.chkNull(edit_amount.getText()).toString().trim();


                // Only the exact strings "" and "0" are rejected here; any other text goes on to
                // the branches below.
                if (!m_amount.equals("") && !m_amount.equals("0")) {
                    Intent intent;
                    if(sharedPreferences.getString("wallet_navigate","").equalsIgnoreCase("finalpayment")) {
                        // remaining_balance must hold an integer string here, because
                        // Integer.parseInt throws NumberFormatException otherwise; the typed amount
                        // on the next line may be a decimal or a large number.
                        int balance = Integer.parseInt(sharedPreferences.getString("remaining_balance", ""));
                        // The amount is parsed as a double so that a decimal entry can be compared
                        // with the integer balance; with a balance of 300, an entry of 250.5 shows
                        // the toast and returns.
                        double entered_amt = Double.parseDouble(edit_amount.getText().toString().trim());
                        // An amount equal to the balance is accepted; a balance of 300 with an
                        // entry of 300 goes on to Wallet_Recharge.
                        if (entered_amt < balance) {
                            Toast.makeText(AddMoneyToCoopWallet.this, "Your ride payable amount is greater than your wallet amount,please enter minimum ride payable amount.", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                             intent = new Intent(AddMoneyToCoopWallet.this, Wallet_Recharge.class);
                        }
                    }else {
                       intent = new Intent(AddMoneyToCoopWallet.this, Wallet_Recharge.class);
                    }
                    // The trimmed text, not the parsed number, is stored and sent, so an entry of
                    // "300" reaches Wallet_Recharge exactly as typed.
                    sharedPreferences.edit().putString("recharge",m_amount).apply();
                    intent.putExtra("amount", m_amount);
                    startActivity(intent);
                    // Finishing here means that pressing back from Wallet_Recharge skips this
                    // screen.
                    finish();


                } else {
                    Toast.makeText(AddMoneyToCoopWallet.this, "Please enter amount first", Toast.LENGTH_SHORT).show();

                }
            }
        });


        // Like the typed path but without an empty check; with a remaining_balance of 700, this
        // 500 card shows the toast, while the 1000 card proceeds.
        card_500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if(sharedPreferences.getString("wallet_navigate","").equalsIgnoreCase("finalpayment")) {
                    // The same integer parse of remaining_balance as in the typed path, so that
                    // value must be a plain integer string here.
                    int balance = Integer.parseInt(sharedPreferences.getString("remaining_balance", ""));
                    int entered_amt = 500;
                    if (entered_amt < balance) {
                        Toast.makeText(AddMoneyToCoopWallet.this, "Your ride payable amount is greater than your wallet amount,please enter minimum ride payable amount.", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        intent = new Intent(AddMoneyToCoopWallet.this, Wallet_Recharge.class);
                    }
                }else {
                    intent = new Intent(AddMoneyToCoopWallet.this, Wallet_Recharge.class);
                }

                // The extra and the preference are written in the opposite order from the typed
                // path, but both are set before the activity starts.
                intent.putExtra("amount", "500");
                sharedPreferences.edit().putString("recharge", "500").apply();
                startActivity(intent);
                finish();
            }
        });
        // Same flow as the 500 card with a constant of 1000; it is refused only when
        // remaining_balance exceeds 1000.
        card_1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if(sharedPreferences.getString("wallet_navigate","").equalsIgnoreCase("finalpayment")) {
                    int balance = Integer.parseInt(sharedPreferences.getString("remaining_balance", ""));
                    int entered_amt = 1000;
                    if (entered_amt < balance) {
                        Toast.makeText(AddMoneyToCoopWallet.this, "Your ride payable amount is greater than your wallet amount,please enter minimum ride payable amount.", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        intent = new Intent(AddMoneyToCoopWallet.this, Wallet_Recharge.class);
                    }
                }else {
                    intent = new Intent(AddMoneyToCoopWallet.this, Wallet_Recharge.class);
                }
                intent.putExtra("amount", "1000");
                sharedPreferences.edit().putString("recharge", "1000").apply();
                startActivity(intent);
                finish();
            }
        });
        // Same flow with a constant of 1500; it is refused only when remaining_balance exceeds
        // 1500.
        card_1500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if(sharedPreferences.getString("wallet_navigate","").equalsIgnoreCase("finalpayment")) {
                    int balance = Integer.parseInt(sharedPreferences.getString("remaining_balance", ""));
                    int entered_amt = 1500;
                    if (entered_amt < balance) {
                        Toast.makeText(AddMoneyToCoopWallet.this, "Your ride payable amount is greater than your wallet amount,please enter minimum ride payable amount.", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        intent = new Intent(AddMoneyToCoopWallet.this, Wallet_Recharge.class);
                    }
                }else {
                    intent = new Intent(AddMoneyToCoopWallet.this, Wallet_Recharge.class);
                }

                intent.putExtra("amount", "1500");
                sharedPreferences.edit().putString("recharge", "1500").apply();
                startActivity(intent);
                finish();
            }
        });
        // Same flow with a constant of 2000, the largest fixed choice; a remaining_balance above
        // 2000 can only be met through the typed field.
        card_2000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if(sharedPreferences.getString("wallet_navigate","").equalsIgnoreCase("finalpayment")) {
                    int balance = Integer.parseInt(sharedPreferences.getString("remaining_balance", ""));
                    int entered_amt = 2000;
                    if (entered_amt < balance) {
                        Toast.makeText(AddMoneyToCoopWallet.this, "Your ride payable amount is greater than your wallet amount,please enter minimum ride payable amount.", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        intent = new Intent(AddMoneyToCoopWallet.this, Wallet_Recharge.class);
                    }
                }else {
                    intent = new Intent(AddMoneyToCoopWallet.this, Wallet_Recharge.class);
                }

                intent.putExtra("amount", "2000");
                sharedPreferences.edit().putString("recharge", "2000").apply();
                startActivity(intent);
                finish();
            }
        });

    }
}
