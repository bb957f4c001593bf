/*
 * Lets the user request that their wallet balance be paid into a bank account, either one they
 * type in or one picked from accounts the server has on file for them. onCreate binds the views,
 * shows the balance stored in shared preferences and calls getDutySetting, which fills the
 * account-number autocomplete from the server. Picking a saved account fills and locks the bank
 * fields and hides the cheque upload; the clear link undoes this, and a camera result becomes a
 * base64 JPEG in image through changepic. Proceed checks the fields in a fixed order and calls
 * requestMoneytobank, with the clicked flag stopping a second submission while one is in flight.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.OkHttpClient;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

public class SendMoneyToBank extends AppCompatActivity {

    ImageView back;
    TextView balance_send, balance_desc,remaining_balance, diff_bal,clear;
    EditText amount, account_holder_name, account_ifsc,optional,bank_name;
    ImageView image_click;
    LinearLayout upload, verify;
    private AutoCompleteTextView account_number;
    /**
     * Request codes that onActivityResult compares against to tell a camera result from a
     * file-pick result.
     */
    private static final int CAMERA_REQUEST_PHOTO = 1, CHANGE_PHOTO = 2;
    Button proceed;
    Bitmap bitmap;
    /**
     * Base64 JPEG of the cheque photo, set only by changepic; it stays null until a photo is
     * taken, and the literal "no" is sent instead when a saved account is used without a photo.
     */
    String image;
    /**
     * Wallet balance parsed once in onCreate; both the amount watcher and the proceed check use it
     * as the upper bound for the amount.
     */
    float balancemain;
    AutoCompleteAdapter adapter;
    /**
     * True when a new submission may start; requestMoneytobank sets it false before the network
     * call, and the failure paths of its callback set it back to true.
     */
    Boolean clicked=true;
    SharedPreferences sharedPreferences;
    /**
     * Replaced wholesale by the server list in getDutySetting; item clicks read their data through
     * the adapter built from it.
     */
    List<BankDetailsModel> bankdetail = new ArrayList<>();
    // true when a saved bank account was picked, so no cheque image is required
    Boolean image_upload = false;

    /**
     * Compresses to JPEG at quality 80 and base64-encodes with DEFAULT flags, which insert line
     * breaks into the text, then shows the bitmap as a preview. A null bitmap is ignored, so any
     * earlier image is kept.
     */
    private void changepic(Bitmap thumbnail) {
        if (thumbnail != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
            image = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
            System.out.println("imagebitmap "+image);
            image_click.setImageBitmap(thumbnail);
        }
    }

    /**
     * Shows a progress dialog, then fetches the customer's saved bank accounts. A pay_request of
     * "yes" means a request already exists, so the user is told and the screen closes. A non-empty
     * list feeds the account-number autocomplete; an empty one only logs its size. Both callbacks
     * dismiss the dialog.
     */
    private void getDutySetting( String customerKey) {
        final Dialog progressdialog = new Dialog(SendMoneyToBank.this);
        progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressdialog.setContentView(R.layout.progressbarlayout);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = progressdialog.getWindow();
        // Starts from the dialog window's current attributes so only width and height change,
        // stretching the progress layout across the screen.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        progressdialog.show();
        progressdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancellable, so only the callbacks below can dismiss the dialog.
        progressdialog.setCancelable(false);
        // Built with Retrofit's default client, unlike the submit call, which sets 90-second
        // timeouts.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<BankDetailsPojo> call1 = api.getJSONBankDetails(customerKey);
        call1.enqueue(new Callback<BankDetailsPojo>() {
            @Override
            public void onResponse(Call<BankDetailsPojo> call, Response<BankDetailsPojo> response) {
                progressdialog.dismiss();
                if (response.isSuccessful()) {
                    if(response.body().getPay_request().equalsIgnoreCase("yes")){
                        Toast.makeText(SendMoneyToBank.this, "Your request is already processed", Toast.LENGTH_SHORT).show();
                        // finish() only schedules the close, so the lines below still run and fill
                        // the adapter.
                        finish();
                    }
                    bankdetail = response.body().getResponse();
                    if (bankdetail.size() > 0) {
                        // The adapter is created only here, so the item-click listener can reach
                        // it only after a non-empty response.
                        adapter = new AutoCompleteAdapter(SendMoneyToBank.this, bankdetail);
                        account_number = (AutoCompleteTextView) findViewById(R.id.account_number);
                        account_number.setAdapter(adapter);
                    }else{
                        Log.d("array",""+bankdetail.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<BankDetailsPojo> call, Throwable t) {
                // On a network failure no message is shown and the autocomplete is left without
                // suggestions.
                progressdialog.dismiss();
            }
        });

    }

    /**
     * Submits the payout request. The arguments go to getJSONRequest in the order given, with "no"
     * standing in for an empty note or a missing image. clicked goes false before the call so
     * repeated taps on proceed only show "Please wait....".
     */
    private void requestMoneytobank(String customerKey, String amount, String account_holder_name, String account_number, String bank_name, String account_ifsc, String optional, String image) {
        final Dialog progressdialog = new Dialog(SendMoneyToBank.this);
        progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressdialog.setContentView(R.layout.progressbarlayout);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = progressdialog.getWindow();
        lp.copyFrom(window.getAttributes());
        clicked=false;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        progressdialog.show();
        progressdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressdialog.setCancelable(false);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Connect and read timeouts of 90000 ms, that is 90 seconds each.
        httpClient.connectTimeout(90000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(90000, TimeUnit.MILLISECONDS);
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<MoneyRequestPojo> call1 = api.getJSONRequest(customerKey, amount, account_holder_name, account_number, bank_name, account_ifsc, optional, image);
        call1.enqueue(new Callback<MoneyRequestPojo>() {
            @Override
            public void onResponse(Call<MoneyRequestPojo> call, Response<MoneyRequestPojo> response) {
                progressdialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // A response of "True" counts as success: the user is sent to CoopCash and
                        // this screen closes. "Failure" re-enables submission.
                        if(response.body().getResponse().equalsIgnoreCase("True")){
                            Toast.makeText(SendMoneyToBank.this, "Request Send successfully", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(SendMoneyToBank.this, CoopCash.class).putExtra("text", "Coop Cash Scheme"));
                            finish();
                            clicked=false;
                        }else if(response.body().getResponse().equalsIgnoreCase("Failure")){
                            clicked=true;

                        }
                    }else{
                        // A non-2xx HTTP status also re-enables submission.
                        clicked=true;

                    }

                }catch (Exception e){
                    // Any exception here, such as from a null body, is logged and submission is
                    // re-enabled.
                    e.printStackTrace();
                    clicked=true;
                }

            }

            @Override
            public void onFailure(Call<MoneyRequestPojo> call, Throwable t) {
                progressdialog.dismiss();
                clicked=true;
            }
        });

    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money_to_bank);
        back=(ImageView)findViewById(R.id.back);
        sharedPreferences=getSharedPreferences("maishawheelsandwings",MODE_PRIVATE);
        balance_send=(TextView)findViewById(R.id.balance_send);
        balance_desc=(TextView)findViewById(R.id.balance_desc);
        account_number=(AutoCompleteTextView)findViewById(R.id.account_number);
        account_holder_name=(EditText)findViewById(R.id.account_holder_name);
        account_ifsc=(EditText)findViewById(R.id.account_ifsc);
        amount=(EditText)findViewById(R.id.amount);
        bank_name=(EditText)findViewById(R.id.bank_name);
        optional=(EditText)findViewById(R.id.optional);
        image_click=(ImageView)findViewById(R.id.image_click);
        diff_bal=(TextView)findViewById(R.id.diff_bal);
        remaining_balance=(TextView)findViewById(R.id.remaining_balance);
        upload=(LinearLayout) findViewById(R.id.upload);
        verify=(LinearLayout) findViewById(R.id.verify);
        clear=(TextView)findViewById(R.id.clear);
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera app returns only a small thumbnail in the "data" extra, which
                // onActivityResult reads.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, CAMERA_REQUEST_PHOTO);
            }
        });

        // Returns to manual entry: unlocks and blanks the bank fields, shows the upload control
        // again and sets image_upload false so a cheque photo is required once more. An image
        // already taken is kept.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                account_number.setEnabled(true);
                account_holder_name.setEnabled(true);
                account_ifsc.setEnabled(true);
                bank_name.setEnabled(true);
                account_number.setText("");
                account_holder_name.setText("");
                account_ifsc.setText("");
                bank_name.setText("");
                clear.setVisibility(View.GONE);
                verify.setVisibility(View.GONE);
                upload.setVisibility(View.VISIBLE);
                image_upload=false;
            }
        });
        sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        balance_send.setText("Available balance ₹ "+sharedPreferences.getString("wallet_amount", ""));
        balance_desc.setText("You can send this balance to below shown account ₹ "+sharedPreferences.getString("wallet_amount", ""));
        // The same stored string is shown in the labels above and parsed here as the numeric
        // limit.
        balancemain=Float.parseFloat(sharedPreferences.getString("wallet_amount",""));
        diff_bal.setText("₹ "+sharedPreferences.getString("wallet_amount",""));

        proceed=(Button)findViewById(R.id.proceed);
        // The saved-account fetch starts once the views are bound; the autocomplete has no adapter
        // until the response arrives.
        getDutySetting(sharedPreferences.getString("customerkey", ""));



        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "." is skipped because Float.parseFloat(".") would throw. For example,
                // with a balance of 500, typing 120 shows ₹ 380.0 as the remainder.
                if(s.length()>0 && !s.toString().equals(".")){
                    remaining_balance.setVisibility(View.VISIBLE);
                    float amountlan = Float.parseFloat(amount.getText().toString());
                    if (amountlan > balancemain) {
                        // Over-balance input marks the field and turns the remainder red but
                        // leaves its last value. Typing 600 against 500 keeps the previously shown
                        // figure.
                        amount.setError("Insufficient Balance");
                        diff_bal.setTextColor(Color.RED);
                    } else {
                        float diff = (balancemain - Float.parseFloat(amount.getText().toString()));
                        diff_bal.setText("₹ " + String.valueOf(diff));
                        diff_bal.setTextColor(getResources().getColor(R.color.black));
                    }

                }else{
                    // An empty field or a bare "." restores the full balance and hides the
                    // remaining-balance label.
                    diff_bal.setText("₹ "+sharedPreferences.getString("wallet_amount",""));
                    diff_bal.setTextColor(getResources().getColor(R.color.black));
                    remaining_balance.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged( Editable s) {

            }
        });

        account_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoCompleteTextView mAutocompleteView = (AutoCompleteTextView) v;
                // Opens the suggestion list on a tap, so saved accounts show without typing.
                mAutocompleteView.showDropDown();
            }
        });
        account_number.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id) {
                // Fills every bank field from the chosen saved account and disables editing. The
                // upload control is swapped for the verify marker and image_upload is set true, so
                // no cheque photo is required.
                account_number.setText(adapter.getItem(position).getAcc_number());
                account_holder_name.setText(adapter.getItem(position).getAcc_name());
                account_ifsc.setText(adapter.getItem(position).getIfsc_code());
                bank_name.setText(adapter.getItem(position).getBank_name());
                account_number.setEnabled(false);
                account_holder_name.setEnabled(false);
                account_ifsc.setEnabled(false);
                bank_name.setEnabled(false);
                upload.setVisibility(View.GONE);
                verify.setVisibility(View.VISIBLE);
                clear.setVisibility(View.VISIBLE);
                image_upload=true;
            }
        });
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in this order and the first failing check sets its error and
                // stops. Only the exact texts "0" and "." are rejected as invalid amounts before
                // the balance comparison.
                String amountlan=amount.getText().toString().trim();
                String account_holder_namelan=account_holder_name.getText().toString().trim();
                String account_numberlan=account_number.getText().toString().trim();
                final String account_ifsclan=account_ifsc.getText().toString().trim();
                String optionallan=optional.getText().toString().trim();
                String banknamelan=bank_name.getText().toString().trim();

                if (amountlan.equalsIgnoreCase("")){
                    amount.setError("Please enter amount");
                }else if(amountlan.equalsIgnoreCase("0") || amountlan.equals(".")){
                    amount.setError("Please enter valid amount");
                }else if (Float.parseFloat(amountlan) > balancemain){
                    amount.setError("Insufficient Balance");
                }else if (banknamelan.equalsIgnoreCase("")){
                    bank_name.setError("Please Enter Bank Name");
                }else if (account_holder_namelan.equalsIgnoreCase("")){
                    account_holder_name.setError("Please Enter Account holder name");
                }else if (account_numberlan.equalsIgnoreCase("")){
                    account_number.setError("Please Enter Account number");
                }else if (account_ifsclan.equalsIgnoreCase("")){
                    account_ifsc.setError("Please Enter Account IFSC");
                }else{
                    // Saved account: the photo is optional, and "no" is sent in place of a missing
                    // image.
                    if(image_upload){
                        if (image==null||image.equalsIgnoreCase("null")||image.equalsIgnoreCase("")){
                            // A request is already in flight, so the tap only shows a wait
                            // message.
                            if(!clicked){
                                Toast toast = Toast.makeText(SendMoneyToBank.this, "Please wait....", Toast.LENGTH_SHORT);
                                toast.show();
                            }else{
                                if(optionallan.equalsIgnoreCase("")){
                                    requestMoneytobank(sharedPreferences.getString("customerkey", ""), amountlan, account_holder_namelan, account_numberlan, banknamelan, account_ifsclan, "no","no");
                                }else{
                                    requestMoneytobank(sharedPreferences.getString("customerkey", ""), amountlan, account_holder_namelan, account_numberlan, banknamelan, account_ifsclan, optionallan,"no");

                                }
                            }
                        }else{
                            if(!clicked){
                                Toast toast = Toast.makeText(SendMoneyToBank.this, "Please wait....", Toast.LENGTH_SHORT);
                                toast.show();
                            }else{
                                if(optionallan.equalsIgnoreCase("")){
                                    requestMoneytobank(sharedPreferences.getString("customerkey", ""), amountlan, account_holder_namelan, account_numberlan, banknamelan, account_ifsclan, "no",image);
                                }else{
                                    requestMoneytobank(sharedPreferences.getString("customerkey", ""), amountlan, account_holder_namelan, account_numberlan, banknamelan, account_ifsclan, optionallan,image);

                                }
                            }

                        }
                    }else{
                        // Manual account: a cheque photo is required before any request is sent.
                        if (image==null||image.equalsIgnoreCase("null")||image.equalsIgnoreCase("")){
                            Toast toast = Toast.makeText(SendMoneyToBank.this, "Please select your cancel cheque", Toast.LENGTH_SHORT);
                            toast.show();
                        }else{
                            if(!clicked){
                                Toast toast = Toast.makeText(SendMoneyToBank.this, "Please wait....", Toast.LENGTH_SHORT);
                                toast.show();
                            }else{
                                if(optionallan.equalsIgnoreCase("")){
                                    requestMoneytobank(sharedPreferences.getString("customerkey", ""), amountlan, account_holder_namelan, account_numberlan, banknamelan, account_ifsclan, "no",image);
                                }else{
                                    requestMoneytobank(sharedPreferences.getString("customerkey", ""), amountlan, account_holder_namelan, account_numberlan, banknamelan, account_ifsclan, optionallan,image);

                                }
                            }

                        }

                    }
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception in either branch, such as a null cursor or missing extras, is caught and
        // the user is asked to try again.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Bitmap thumbnail;
            if (requestCode == CHANGE_PHOTO && resultCode == RESULT_OK && data != null) {
                Uri pickedImage = data.getData();
                // The file-pick path looks up the file path through the media DATA column and
                // decodes the full-size file, while the camera path uses the returned thumbnail.
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver()
                        .query(pickedImage, filePath, null, null, null);
                // The cursor must be moved onto its first row before a column can be read.
                cursor.moveToFirst();
                String imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                bitmap = BitmapFactory.decodeFile(imagePath);
                cursor.close();
                changepic(bitmap);
            } else if (requestCode == CAMERA_REQUEST_PHOTO && resultCode == RESULT_OK && data != null) {
                thumbnail = (Bitmap) data.getExtras().get("data");
                changepic(thumbnail);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Please try again", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
