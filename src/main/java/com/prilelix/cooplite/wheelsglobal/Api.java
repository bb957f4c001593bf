/*
 * Declares the Retrofit service for the backend: each method names a relative endpoint, and
 * Retrofit turns the arguments into a request body or query string and turns the reply into the
 * declared model type using the converter configured on the Retrofit instance. Nothing here runs a
 * request; a caller gets an implementation from that instance and then executes or enqueues the
 * returned Call, which can run only once (clone it to retry). The methods cover login and
 * referral, wallets and coupons, fare search, booking, in-ride changes, cancellation, rating and
 * history. For every pair named X and Xold, only X sends a driver_uids field.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.prilelix.cooplite.wheelsglobal.bookcab.PaymentDetailFetch;
import com.prilelix.cooplite.wheelsglobal.coop_lite.Pojoversion;
import com.prilelix.cooplite.wheelsglobal.database.MyPojodistance;
import com.prilelix.cooplite.wheelsglobal.wingsFragments.ConfirmPickUpModelClass;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every path is relative, so the host and any path prefix come from the base URL of the Retrofit
 * instance that creates this interface; the distance-matrix path resolves against that same base
 * unless a separate instance is built for it.
 */
public interface Api {
    /**
     * Sends the phone number as two values, country_code and mobile, plus a hashkey. The reply is
     * parsed as UpdateNumberModel, the same type updateNumber returns, so a change to that model
     * affects both calls.
     */
    @FormUrlEncoded
    @POST("userlogincurrent.php")
    Call<UpdateNumberModel> manual_login(
            @Field("country_code") String country_code,
            @Field("mobile") String mobile,
            @Field("hashkey") String hashkey


    );



    /**
     * Keyed by cid, which most calls below also send. The new number goes out under the key
     * number, not mobile as in the login calls, so the argument order here must stay cid, country
     * code, number.
     */
    @FormUrlEncoded
    @POST("update_number_new.php")
    Call<UpdateNumberModel> updateNumber(
            @Field("cid") String cid,
            @Field("country_code") String country_code,
            @Field("number") String number


    );


    /**
     * Posts a single value under referred_uid even though the Java parameter is called main_url;
     * Retrofit uses only the annotation for the key. The reply shares the Consent type with
     * _consent.
     */
    @FormUrlEncoded
    @POST("check_uid.php")
    Call<Consent> referral_apply(
            @Field("referred_uid") String main_url
    );

    /**
     * Every value, the amount included, is typed String, so the caller formats it: an amount of
     * 150 passed as "150" is sent as amount=150. Retrofit adds no numeric check, and a null
     * argument drops that key from the body.
     */
    @FormUrlEncoded
    @POST("userpayment.php")
    Call<UserPaymentPojo> userPayment(
            @Field("cid") String cid,
            @Field("orderid") String orderid,
            @Field("amount") String amount,
            @Field("status") String status,
            @Field("payment_mode") String mode

    );

    /**
     * Same single referred_uid field as referral_apply, but posted to checkreferral.php and parsed
     * as CheckReferral.
     */
    @FormUrlEncoded
    @POST("checkreferral.php")
    Call<CheckReferral> referral_check(
            @Field("referred_uid") String referred_uid
    );


    @FormUrlEncoded
    @POST("user_consent.php")
    Call<Consent> _consent(
            @Field("cid") String url
    );



    /**
     * Cab history and rental history use separate endpoints and separate reply types, and each
     * takes cid alone.
     */
    @FormUrlEncoded
    @POST("usercabhistory.php")
    Call<UserHistory> getbookingHistory(
            @Field("cid") String url
    );


    @FormUrlEncoded
    @POST("userrentalhistory.php")
    Call<UserHistoryRental> getbookingHistoryRental(
            @Field("cid") String url
    );

    /**
     * Sends the code together with the same country and mobile values used at login, plus
     * device_id. Keys follow argument position, so the third argument is sent as otp whatever the
     * caller names it.
     */
    @FormUrlEncoded
    @POST("verifyuserup.php")
    Call<LoginPojo> verify_user_n(

            @Field("country_code") String country,
            @Field("mobile") String url,
            @Field("otp") String outlet,
            @Field("device_id") String device

    );


    @FormUrlEncoded
    @POST("adduserlite.php")
    Call<Insert_LoginPojo> manual_login_n(
            @Field("country_code") String country,
            @Field("mobile") String main_url,
            @Field("f_name") String f_name,
            @Field("l_name") String l_name,
            @Field("device_id") String device_id,
            @Field("referred_uid") String referred_uid,
            @Field("city") String city
    );


    /**
     * getJSONCheckUserBalance, getJSONCheckBalance and getJSONWallet each send cid alone and
     * differ only in endpoint and reply type.
     */
    @FormUrlEncoded
    @POST("userbalance.php")
    Call<CheckUserBalance> getJSONCheckUserBalance(
            @Field("cid") String main_url
    );

    @FormUrlEncoded
    @POST("checkwallet.php")
    Call<CheckBalance> getJSONCheckBalance(
            @Field("cid") String main_url
    );

    @FormUrlEncoded
    @POST("usercompletewallet.php")
    Call<User_Wallet_Pojo> getJSONWallet(
            @Field("cid") String main_url


    );


    /**
     * Carries an amount, bank account fields, a description and a bitmap value. Because bitmap is
     * declared as String, any image data must already be text before the call. Form encoding then
     * percent-escapes reserved characters, so each + or / grows to three bytes (for example +
     * becomes %2B).
     */
    @FormUrlEncoded
    @POST("userpaymentrequest.php")
    Call<MoneyRequestPojo> getJSONRequest(
            @Field("cid") String main_url,
            @Field("amount") String user_balance,
            @Field("acc_name") String acc_name,
            @Field("acc_number") String acc_number,
            @Field("bank_name") String bank_name,
            @Field("ifsc_code") String ifsc_code,
            @Field("description") String description,
            @Field("bitmap") String bitmap


    );

    /**
     * Returns stored bank details for cid, parsed as BankDetailsPojo.
     */
    @FormUrlEncoded
    @POST("userbankdetails.php")
    Call<BankDetailsPojo> getJSONBankDetails(
            @Field("cid") String main_url
    );


    /**
     * The smallest coupon request sends only code, eco and plus. The manual and offer variants
     * below repeat these three leading keys and add more after them.
     */
    @FormUrlEncoded
    @POST("applyoutcoupon.php")
    Call<coupon_pojo> getJSONCouponOut(
            @Field("code") String main_url,
            @Field("eco") String eco,
            @Field("plus") String plus
    );


    /**
     * Same three leading fields as getJSONCouponOut, followed by city and cid, and parsed into the
     * same coupon_pojo type.
     */
    @FormUrlEncoded
    @POST("applymanualcoupon.php")
    Call<coupon_pojo> getJSONCouponmanualOut(
            @Field("code") String main_url,
            @Field("eco") String eco,
            @Field("plus") String plus,
            @Field("city") String city,
            @Field("cid") String cid
    );


    /**
     * The widest coupon request has seven fields, with auto before city and bike last. Argument
     * position, not the Java name, decides which key each value is sent under, so callers must
     * keep this exact order.
     */
    @FormUrlEncoded
    @POST("applymanualoffer.php")
    Call<coupon_pojo> getJSONCouponmanual(
            @Field("code") String main_url,
            @Field("eco") String eco,
            @Field("plus") String plus,
            @Field("auto") String auto,
            @Field("city") String city,
            @Field("cid") String cid,
            @Field("bike") String bike
    );


    /**
     * Has the same fields as getJSONCouponmanual except city, and is the only coupon call parsed
     * as City_Coupon_Pojo instead of coupon_pojo.
     */
    @FormUrlEncoded
    @POST("applyoffernew.php")
    Call<City_Coupon_Pojo> getJSONCoupon(
            @Field("code") String main_url,
            @Field("eco") String eco,
            @Field("plus") String plus,
            @Field("auto") String auto,
            @Field("cid") String cid,
            @Field("bike") String bike
    );

    /**
     * getJSONcashback, getJSONwallet, getJSONpassbook and getJSONpassbookplus all use
     * Passbookdetailsmodel as their reply type, so a change to that class affects all four
     * endpoints.
     */
    @FormUrlEncoded
    @POST("cashback.php")
    Call<Passbookdetailsmodel> getJSONcashback(
            @Field("cid") String main_url

    );
    @FormUrlEncoded
    @POST("coopwallet.php")
    Call<Passbookdetailsmodel> getJSONwallet(
            @Field("cid") String main_url

    );

    /**
     * Fetches all wallet figures for cid at once into CoopWalletPojo; the single-wallet passbook
     * calls use a different model.
     */
    @FormUrlEncoded
    @POST("userallwalletnew.php")
    Call<CoopWalletPojo> getJSONcoopwallet(
            @Field("cid") String main_url

    );
    /**
     * Sends three wallet amounts for one booking under coopwalletapp, coopreferralapp and
     * coopschemeapp, in that order after cid, booking_id and type. The Java names old_wallet,
     * deducted_wallet and coop_scheme_deducted_wallet have no effect on which key a value uses.
     */
    @FormUrlEncoded
    @POST("walletaccepted.php")
    Call<WalletPaymentPojo> getJSONcoopwalletpayment(
            @Field("cid") String cid,
            @Field("booking_id") String booking_id,
            @Field("type") String bike,
            @Field("coopwalletapp") String old_wallet,
            @Field("coopreferralapp") String deducted_wallet,
            @Field("coopschemeapp") String coop_scheme_deducted_wallet
    );

    /**
     * Lists coupons for cid and parses them into OfferPojo.
     */
    @FormUrlEncoded
    @POST("usersallcouponsnew.php")
    Call<OfferPojo> getJSON(
            @Field("cid") String main_url


    );
    @FormUrlEncoded
    @POST("coopcash.php")
    Call<Passbookdetailsmodel> getJSONpassbook(
            @Field("cid") String main_url

    );
    @FormUrlEncoded
    @POST("coopcashplus.php")
    Call<Passbookdetailsmodel> getJSONpassbookplus(
            @Field("cid") String main_url

    );

    @GET("getpackage.php")
    Call<GetPackagePojo> getPackage();


    /**
     * Sends the app's version string under version and parses the reply into Pojoversion from the
     * coop_lite package.
     */
    @FormUrlEncoded
    @POST("check_app_version_user.php")
    Call<Pojoversion> getJSONVersion(
            @Field("version") String main_url

    );


    /**
     * Arguments bind to keys strictly by position: the second argument is sent as pick_latitude
     * and the third as pick_longitude, whatever their Java names. For example, calling with (cid,
     * "12.9", "77.6", ...) sends pick_latitude=12.9&pick_longitude=77.6. The long for time is
     * written as its decimal text, so 90000 goes out as time=90000. This method has 22 fields.
     */
    @FormUrlEncoded
    @POST("userbookcab.php")
    Call<BookingPojo1> getbookingdetail(

            @Field("cid") String id,
            @Field("pick_latitude") String pick_longitude,
            @Field("pick_longitude") String main_url,
            @Field("drop_latitude") String drop_longitude,
            @Field("drop_longitude") String book_date,
            @Field("category") String url_coupon,
            @Field("city_name") String city,
            @Field("distance") String source_city,
            @Field("departure") String source_oulet,
            @Field("destination") String book_time,
            @Field("current_date ") String pickup_address,
            @Field("current_time ") String pick_lat,
            @Field("time") long pick_lon,
            @Field("payment_mode") String drop_address,
            @Field("source_city") String drop_lat,
            @Field("destination_city") String drop_lon,
            @Field("coupon_code") String coupon,
            @Field("base_fare") String base_fare,
            @Field("parking") String parking_charge,
            @Field("driver_uids") String driver_uids,
            @Field("drop_base") String drop_base,
            @Field("device_type") String device_type

    );


    /**
     * Has the same keys as getbookingdetail minus driver_uids (21 instead of 22) and posts to
     * userbookcabnew.php. Moving a call between the two means adding or dropping that argument,
     * which shifts drop_base and device_type by one position.
     */
    @FormUrlEncoded
    @POST("userbookcabnew.php")
    Call<BookingPojo1> getbookingdetailold(

            @Field("cid") String id,
            @Field("pick_latitude") String pick_longitude,
            @Field("pick_longitude") String main_url,
            @Field("drop_latitude") String drop_longitude,
            @Field("drop_longitude") String book_date,
            @Field("category") String url_coupon,
            @Field("city_name") String city,
            @Field("distance") String source_city,
            @Field("departure") String source_oulet,
            @Field("destination") String book_time,
            @Field("current_date ") String pickup_address,
            @Field("current_time ") String pick_lat,
            @Field("time") long pick_lon,
            @Field("payment_mode") String drop_address,
            @Field("source_city") String drop_lat,
            @Field("destination_city") String drop_lon,
            @Field("coupon_code") String coupon,
            @Field("base_fare") String base_fare,
            @Field("parking") String parking_charge,
            @Field("drop_base") String drop_base,
            @Field("device_type") String device_type

    );

    /**
     * The rental booking has no drop point. Pickup coordinates, category, city_name, departure,
     * payment_mode, source_city, coupon_code, pkg_id, the long time and driver_uids come before
     * type. By position, the fifth argument is city_name and the thirteenth is type.
     */
    @FormUrlEncoded
    @POST("bookrental.php")
    Call<BookingPojo1> getbookingdetailrental(

            @Field("cid") String id,
            @Field("pick_latitude") String pick_latitude,
            @Field("pick_longitude") String pick_longitude,
            @Field("category") String main_url,

            @Field("city_name") String book_time,
            @Field("departure") String pickup_address,
            @Field("payment_mode") String drop_address,
            @Field("source_city") String drop_lat,
            @Field("coupon_code") String url_coupon,
            @Field("pkg_id") String package_id,
            @Field("time") long pick_lon,
            @Field("driver_uids") String driver_uids,
            @Field("type") String type

    );

    /**
     * Identical to getbookingdetailrental except for the endpoint and the absence of driver_uids,
     * which moves type up to the twelfth position.
     */
    @FormUrlEncoded
    @POST("bookrentalnew.php")
    Call<BookingPojo1> getbookingdetailrentalold(

            @Field("cid") String id,
            @Field("pick_latitude") String pick_latitude,
            @Field("pick_longitude") String pick_longitude,
            @Field("category") String main_url,

            @Field("city_name") String book_time,
            @Field("departure") String pickup_address,
            @Field("payment_mode") String drop_address,
            @Field("source_city") String drop_lat,
            @Field("coupon_code") String url_coupon,
            @Field("pkg_id") String package_id,
            @Field("time") long pick_lon,
            @Field("type") String type

    );


    /**
     * For the round trip, the fare choice travels under package and the booking moment is sent as
     * a long under book_datetime. getbookingdetailoutstationround sends that long under time
     * instead and adds driver_uids.
     */
    @FormUrlEncoded
    @POST("bookround.php")
    Call<BookingPojo1> getbookingdetailoutstationroundold(

            @Field("cid") String id,
            @Field("pick_latitude") String pick_longitude,
            @Field("pick_longitude") String main_url,
            @Field("drop_latitude") String drop_longitude,
            @Field("drop_longitude") String book_date,
            @Field("category") String url_coupon,
            @Field("city_name") String city,
            @Field("distance") String source_city,
            @Field("departure") String source_oulet,
            @Field("destination") String book_time,
            @Field("payment_mode") String drop_address,
            @Field("source_city") String drop_lat,
            @Field("destination_city") String drop_lon,
            @Field("coupon_code") String coupon,
            @Field("package") String base_fare,
            @Field("book_datetime") long pickup_address,
            @Field("device_type") String parking_charge

    );

    /**
     * Matches getbookingdetailoutstationroundold key for key, except that duration is sent where
     * the round-trip call sends package.
     */
    @FormUrlEncoded
    @POST("booksingle.php")
    Call<BookingPojo1> getbookingdetailoutstationold(
            @Field("cid") String id,
            @Field("pick_latitude") String pick_longitude,
            @Field("pick_longitude") String main_url,
            @Field("drop_latitude") String drop_longitude,
            @Field("drop_longitude") String book_date,
            @Field("category") String url_coupon,
            @Field("city_name") String city,
            @Field("distance") String source_city,
            @Field("departure") String source_oulet,
            @Field("destination") String book_time,
            @Field("payment_mode") String drop_address,
            @Field("source_city") String drop_lat,
            @Field("destination_city") String drop_lon,
            @Field("coupon_code") String coupon,
            @Field("duration") String base_fare,
            @Field("book_datetime") long pickup_address,
            @Field("device_type") String parking_charge


    );

    /**
     * Like getbookingdetailoutstationold, but it posts to lockbooksingle.php, sends the long under
     * time rather than book_datetime, and adds driver_uids before device_type, for 18 fields in
     * all.
     */
    @FormUrlEncoded
    @POST("lockbooksingle.php")
    Call<BookingPojo1> getbookingdetailoutstation(
            @Field("cid") String id,
            @Field("pick_latitude") String pick_longitude,
            @Field("pick_longitude") String main_url,
            @Field("drop_latitude") String drop_longitude,
            @Field("drop_longitude") String book_date,
            @Field("category") String url_coupon,
            @Field("city_name") String city,
            @Field("distance") String source_city,
            @Field("departure") String source_oulet,
            @Field("destination") String book_time,
            @Field("payment_mode") String drop_address,
            @Field("source_city") String drop_lat,
            @Field("destination_city") String drop_lon,
            @Field("coupon_code") String coupon,
            @Field("duration") String base_fare,
            @Field("time") long pickup_address,
            @Field("driver_uids") String driver_uids,
            @Field("device_type") String parking_charge


    );


    /**
     * Round-trip counterpart of getbookingdetailoutstation: the same 18 keys, with package in
     * place of duration.
     */
    @FormUrlEncoded
    @POST("lockbookround.php")
    Call<BookingPojo1> getbookingdetailoutstationround(

            @Field("cid") String id,
            @Field("pick_latitude") String pick_longitude,
            @Field("pick_longitude") String main_url,
            @Field("drop_latitude") String drop_longitude,
            @Field("drop_longitude") String book_date,
            @Field("category") String url_coupon,
            @Field("city_name") String city,
            @Field("distance") String source_city,
            @Field("departure") String source_oulet,
            @Field("destination") String book_time,
            @Field("payment_mode") String drop_address,
            @Field("source_city") String drop_lat,
            @Field("destination_city") String drop_lon,
            @Field("coupon_code") String coupon,
            @Field("package") String base_fare,
            @Field("time") long pickup_address,
            @Field("driver_uids") String driver_uids,
            @Field("device_type") String parking_charge

    );

    /**
     * Outstation history, keyed by cid and parsed into OutstationPojo.
     */
    @FormUrlEncoded
    @POST("userouthistorynew.php")
    Call<OutstationPojo> getbookingHistoryout(
            @Field("cid") String id
    );


    /**
     * A GET whose query string comes entirely from the map: each entry becomes key=value,
     * URL-encoded by Retrofit. A null key or null value in the map makes Retrofit throw when the
     * request is built, so entries with no value should be left out of the map.
     */
    @GET("maps/api/distancematrix/json")
    Call<MyPojodistance> getDistanceInfo(
            @QueryMap Map<String, String> map);

    /**
     * Both rating calls share one six-field list and the PojoRating reply, and differ only in
     * endpoint. Keys come from the annotations, so rating receives the argument named comments and
     * star_rating receives the one named extra_comment.
     */
    @FormUrlEncoded
    @POST("ratings.php")
    Call<PojoRating> get_urlupdateratingout(
            @Field("booking_id") String booking_id,
            @Field("rating") String comments,
            @Field("user_id") String main_url,
            @Field("uid") String user_name,
            @Field("notes") String user_phone,
            @Field("star_rating") String extra_comment
    );

    /**
     * Same fields and order as get_urlupdateratingout, posted to update_rating_new.php.
     */
    @FormUrlEncoded
    @POST("update_rating_new.php")
    Call<PojoRating> get_urlupdaterating(
            @Field("booking_id") String booking_id,
            @Field("rating") String comments,
            @Field("user_id") String main_url,
            @Field("uid") String user_name,
            @Field("notes") String user_phone,
            @Field("star_rating") String extra_comment
    );


    /**
     * Sends pickup coordinates as text under pick_latitude and pick_longitude, plus city, and
     * parses the reply into PojoAvailabilty.
     */
    @FormUrlEncoded
    @POST("cars_available_current.php")
    Call<PojoAvailabilty> get_availabilty(
            @Field("pick_latitude") String from_address,
            @Field("pick_longitude") String to_address,
            @Field("city") String city


    );


    /**
     * Sends only booking_id. The reply type PojoCancel is shared with the uid/booking_id/reason
     * cancel calls below.
     */
    @FormUrlEncoded
    @POST("check_cancel.php")
    Call<PojoCancel> checktimeforcancel(
            @Field("booking_id") String from_address
    );

    /**
     * The coordinates are primitive doubles, so they can never be omitted and are written with
     * Java's default double-to-text conversion: 12.9716 is sent as "12.9716", while a value as
     * small as 0.0001 would go out as "1.0E-4". kms stays a caller-formatted String.
     */
    @FormUrlEncoded
    @POST("adddestination.php")
    Call<AddAddressPojo> rideAddAddress(
            @Field("booking_id") String booking_id,
            @Field("uid") String uid,
            @Field("from_lat") double from_lat,
            @Field("from_long") double from_long,
            @Field("from_address") String from_address,
            @Field("to_lat") double to_lat,
            @Field("to_long") double to_long,
            @Field("to_address") String to_adress,
            @Field("kms") String kms
    );

    /**
     * Same nine fields and types as rideAddAddress, posted to cabdestination.php and parsed into
     * the same AddAddressPojo.
     */
    @FormUrlEncoded
    @POST("cabdestination.php")
    Call<AddAddressPojo> rideAddAddressCab(
            @Field("booking_id") String booking_id,
            @Field("uid") String uid,
            @Field("from_lat") double from_lat,
            @Field("from_long") double from_long,
            @Field("from_address") String from_address,
            @Field("to_lat") double to_lat,
            @Field("to_long") double to_long,
            @Field("to_address") String to_adress,
            @Field("kms") String kms
    );


    /**
     * The keys are email_id, device_id and city, in that order. The parameter names from_address
     * and to_address play no part in the request.
     */
    @FormUrlEncoded
    @POST("userdevice.php")
    Call<Checkdvice> getcheckdevice(

            @Field("email_id") String from_address,
            @Field("device_id") String to_address,
            @Field("city") String city


    );
    /**
     * These cancellation calls identify the ride by a token rather than a booking id. This one and
     * getcustomercancelJSON both send token and reason and return Pojocancelnew.
     */
    @FormUrlEncoded
    @POST("usercancel.php")
    Call<Pojocancelnew> getcustomercancelJSONRental(
            @Field("token") String user_key,
            @Field("reason") String mail
    );



    @FormUrlEncoded
    @POST("customer_cancel_current.php")
    Call<Pojocancelnew> getcustomercancelJSON(
            @Field("token") String user_key,
            @Field("reason") String mail

    );

    /**
     * One of four uid/booking_id/reason cancel endpoints that all return PojoCancel. Picking the
     * wrong method here sends a valid-looking request to a different endpoint.
     */
    @FormUrlEncoded
    @POST("bookcancel.php")
    Call<PojoCancel> getcanceloldJSONRental(
            @Field("uid") String uid,
            @Field("booking_id") String booking_id,
            @Field("reason") String reason
    );
    @FormUrlEncoded
    @POST("bookingcancel.php")
    Call<PojoCancel> getcanceloldJSONOutSation(
            @Field("uid") String uid,
            @Field("booking_id") String booking_id,
            @Field("reason") String reason
    );

    /**
     * Same three fields as getcanceloldJSONRental and getcanceloldJSONOutSation, posted to
     * booking_cancel_current.php.
     */
    @FormUrlEncoded
    @POST("booking_cancel_current.php")
    Call<PojoCancel> getcanceloldJSON(
            @Field("uid") String uid,
            @Field("booking_id") String booking_id,
            @Field("reason") String reason
    );

    @FormUrlEncoded
    @POST("citybookcancel.php")
    Call<PojoCancel> getcancelJSONRental(
            @Field("uid") String uid,
            @Field("booking_id") String booking_id,
            @Field("reason") String reason
    );

    /**
     * Unlike the other three uid/booking_id/reason cancels, this one also sends cancelcharges, as
     * a caller-formatted string.
     */
    @FormUrlEncoded
    @POST("citybookcancelnew.php")
    Call<PojoCancel> getcancelJSON(
            @Field("uid") String uid,
            @Field("booking_id") String booking_id,
            @Field("reason") String reason,
            @Field("cancelcharges") String cancelcharges

    );


    /**
     * Looks up details for a single uid and parses them into PojoDriverDetail.
     */
    @FormUrlEncoded
    @POST("rating_details.php")
    Call<PojoDriverDetail> getdriverdetailJSON(

            @Field("uid") String user_key

    );

    @FormUrlEncoded
    @POST("update_pickup_new.php")
    Call<PojoChange> getchangepickup(
            @Field("booking_id") String booking_id,
            @Field("pick_latitude") Double pick_latitude,
            @Field("pick_longitude") Double pick_longitude,
            @Field("departure") String departure,
            @Field("uid") String user_key

    );


    /**
     * Sends driver_uids first and booking_id second. getnewridedtailsold sends booking_id alone,
     * to booknowagainnew.php.
     */
    @FormUrlEncoded
    @POST("booknowagain.php")
    Call<BookingPojo1> getnewridedtails(
            @Field("driver_uids") String url,
            @Field("booking_id") String book_id
    );

    @FormUrlEncoded
    @POST("booknowagainnew.php")
    Call<BookingPojo1> getnewridedtailsold(
            @Field("booking_id") String book_id
    );

    /**
     * Payment details come from three endpoints with three reply types: PaymentDetailFetchOut,
     * PaymentDetailFetchRental and PaymentDetailFetch (imported from the bookcab package). Each
     * sends booking_id alone.
     */
    @FormUrlEncoded
    @POST("paymentdetailsnew.php")
    Call<PaymentDetailFetchOut> getpaymentdetailout(
            @Field("booking_id") String booking_id
    );

    @FormUrlEncoded
    @POST("userpaydata.php")
    Call<PaymentDetailFetchRental> getpaymentdetailRental(
            @Field("booking_id") String booking_id
    );
    @FormUrlEncoded
    @POST("userpaydatanew.php")
    Call<PaymentDetailFetch> getpaymentdetail(
            @Field("booking_id") String booking_id
    );


    /**
     * Both acceptance checks post only a token and return Ridecheck; they differ just in endpoint.
     */
    @FormUrlEncoded
    @POST("checkacceptance.php")
    Call<Ridecheck> ridecheckRental(

            @Field("token") String user_key
    );

    @FormUrlEncoded
    @POST("check_acceptance.php")
    Call<Ridecheck> ridecheck(

            @Field("token") String user_key
    );

    /**
     * ridecheckride and ridecheckrideout each send booking_id under the same key and parse into
     * Ridechecknew, from different endpoints.
     */
    @FormUrlEncoded
    @POST("ridecompletecab.php")
    Call<Ridechecknew> ridecheckride(

            @Field("booking_id") String user_key
    );


    @FormUrlEncoded
    @POST("ridecompleteout.php")
    Call<Ridechecknew> ridecheckrideout(

            @Field("booking_id") String user_key
    );

    /**
     * Sends cid and city. The reply type city_update has the same name as this method, so within
     * this interface the name refers to both.
     */
    @FormUrlEncoded
    @POST("update_city.php")
    Call<city_update> city_update(
            @Field("cid") String user_key,
            @Field("city") String city

    );

    /**
     * Five booking fetches (getDetailsRental, getDetailsRentalhome, getDetailshome,
     * getDetailshomeout, getDetails) all send booking_id and parse into BookingPo, so a change to
     * BookingPo affects every one of them.
     */
    @FormUrlEncoded
    @POST("fetchbooking.php")
    Call<BookingPo> getDetailsRental(
            @Field("booking_id") String bookingId
    );
    @FormUrlEncoded
    @POST("fetchrentalbooking.php")
    Call<BookingPo> getDetailsRentalhome(
            @Field("booking_id") String bookingId
    );

    @FormUrlEncoded
    @POST("fetchcabbooking.php")
    Call<BookingPo> getDetailshome(
            @Field("booking_id") String bookingId
    );
    @FormUrlEncoded
    @POST("fetchoutbooking.php")
    Call<BookingPo> getDetailshomeout(
            @Field("booking_id") String bookingId
    );
    @FormUrlEncoded
    @POST("fetch_booking.php")
    Call<BookingPo> getDetails(
            @Field("booking_id") String bookingId
    );
    /**
     * Sends cid to userhomelatest.php and parses the result into BookingStatusPojo.
     */
    @FormUrlEncoded
    @POST("userhomelatest.php")
    Call<BookingStatusPojo> geturl_BookinCheckhome(
            @Field("cid") String userId
    );


    /**
     * City fare search with 18 fields. Unlike the booking calls, it sends date, time, distance and
     * duration together with both addresses as plain strings.
     */
    @FormUrlEncoded
    @POST("usercabsearchnew.php")
    Call<ConfirmPickUpModelClass> confirmPickupold(

            @Field("pick_latitude") String pick_latitude,
            @Field("pick_longitude") String pick_longitude,
            @Field("drop_latitude") String drop_lattitude,
            @Field("drop_longitude") String drop_longitude,
            @Field("city_name") String city_code,
            @Field("current_date") String current_date,
            @Field("current_time") String current_time,
            @Field("distance") String distance,
            @Field("duration") String duration,
            @Field("source") String source,
            @Field("destination") String destination,
            @Field("pick_address") String address_source,
            @Field("drop_address") String address_destination,
            @Field("cid") String cid,
            @Field("base_fare") String base_fare,
            @Field("parking") String parking,
            @Field("drop_base") String drop_base,
            @Field("device_type") String device_type

    );

    /**
     * Same keys as confirmPickupold plus driver_uids before drop_base (19 fields), posted to
     * usercabsearch.php.
     */
    @FormUrlEncoded
    @POST("usercabsearch.php")
    Call<ConfirmPickUpModelClass> confirmPickup(

            @Field("pick_latitude") String pick_latitude,
            @Field("pick_longitude") String pick_longitude,
            @Field("drop_latitude") String drop_lattitude,
            @Field("drop_longitude") String drop_longitude,
            @Field("city_name") String city_code,
            @Field("current_date") String current_date,
            @Field("current_time") String current_time,
            @Field("distance") String distance,
            @Field("duration") String duration,
            @Field("source") String source,
            @Field("destination") String destination,
            @Field("pick_address") String address_source,
            @Field("drop_address") String address_destination,
            @Field("cid") String cid,
            @Field("base_fare") String base_fare,
            @Field("parking") String parking,
            @Field("driver_uids") String driver_uids,
            @Field("drop_base") String drop_base,
            @Field("device_type") String device_type


    );

    /**
     * Round-trip search with 16 fields, ending in package and device_type.
     */
    @FormUrlEncoded
    @POST("searchroundnew.php")
    Call<ConfirmPickUpRoundModelClass> confirmPickup_roundold(

            @Field("pick_latitude") String pick_latitude,
            @Field("pick_longitude") String pick_longitude,
            @Field("drop_latitude") String drop_lattitude,
            @Field("drop_longitude") String drop_longitude,
            @Field("city_name") String city_code,
            @Field("current_date") String current_date,
            @Field("current_time") String current_time,
            @Field("distance") String distance,
            @Field("duration") String duration,
            @Field("source") String source,
            @Field("destination") String destination,
            @Field("pick_address") String address_source,
            @Field("drop_address") String address_destination,
            @Field("cid") String cid,
            @Field("package") String packg,
            @Field("device_type") String device_type
    );
    /**
     * Same as confirmPickup_roundold with driver_uids inserted before device_type, for 17 fields.
     */
    @FormUrlEncoded
    @POST("searchround.php")
    Call<ConfirmPickUpRoundModelClass> confirmPickup_round(

            @Field("pick_latitude") String pick_latitude,
            @Field("pick_longitude") String pick_longitude,
            @Field("drop_latitude") String drop_lattitude,
            @Field("drop_longitude") String drop_longitude,
            @Field("city_name") String city_code,
            @Field("current_date") String current_date,
            @Field("current_time") String current_time,
            @Field("distance") String distance,
            @Field("duration") String duration,
            @Field("source") String source,
            @Field("destination") String destination,
            @Field("pick_address") String address_source,
            @Field("drop_address") String address_destination,
            @Field("cid") String cid,
            @Field("package") String packg,
            @Field("driver_uids") String driver_uids,
            @Field("device_type") String device_type
    );
    /**
     * One-way search with 15 fields. It has no package or fare fields, only the route, the
     * addresses, cid and device_type.
     */
    @FormUrlEncoded
    @POST("searchsinglenew.php")
    Call<ConfirmPickUpOneWayModelClass> confirmPickup_oneold(

            @Field("pick_latitude") String pick_latitude,
            @Field("pick_longitude") String pick_longitude,
            @Field("drop_latitude") String drop_lattitude,
            @Field("drop_longitude") String drop_longitude,
            @Field("city_name") String city_code,
            @Field("current_date") String current_date,
            @Field("current_time") String current_time,
            @Field("distance") String distance,
            @Field("duration") String duration,
            @Field("source") String source,
            @Field("destination") String destination,
            @Field("pick_address") String address_source,
            @Field("drop_address") String address_destination,
            @Field("cid") String cid,
            @Field("device_type") String device_type

    );



    /**
     * Adds driver_uids before device_type to the confirmPickup_oneold list, for 16 fields.
     */
    @FormUrlEncoded
    @POST("searchsingle.php")
    Call<ConfirmPickUpOneWayModelClass> confirmPickup_one(

            @Field("pick_latitude") String pick_latitude,
            @Field("pick_longitude") String pick_longitude,
            @Field("drop_latitude") String drop_lattitude,
            @Field("drop_longitude") String drop_longitude,
            @Field("city_name") String city_code,
            @Field("current_date") String current_date,
            @Field("current_time") String current_time,
            @Field("distance") String distance,
            @Field("duration") String duration,
            @Field("source") String source,
            @Field("destination") String destination,
            @Field("pick_address") String address_source,
            @Field("drop_address") String address_destination,
            @Field("cid") String cid,
            @Field("driver_uids") String driver_uids,
            @Field("device_type") String device_type

    );

    /**
     * Rental search with 11 fields and no drop point, posted to searchrentalcabsnew.php. It
     * includes driver_uids between pkg_id and type.
     */
    @FormUrlEncoded
    @POST("searchrentalcabsnew.php")
    Call<RentalCabSearchPojo> confirmPickup_Rental(

            @Field("pick_latitude") String pick_latitude,
            @Field("pick_longitude") String pick_longitude,
            @Field("city_name") String city_code,
            @Field("current_date") String current_date,
            @Field("current_time") String current_time,
            @Field("source") String source,
            @Field("pick_address") String address_source,
            @Field("cid") String cid,
            @Field("pkg_id") String package_id,
            @Field("driver_uids") String driver_uids,
            @Field("type") String type

    );

    /**
     * Same as confirmPickup_Rental without driver_uids (10 fields), posted to
     * searchrentalcabs.php.
     */
    @FormUrlEncoded
    @POST("searchrentalcabs.php")
    Call<RentalCabSearchPojo> confirmPickup_Rentalold(

            @Field("pick_latitude") String pick_latitude,
            @Field("pick_longitude") String pick_longitude,
            @Field("city_name") String city_code,
            @Field("current_date") String current_date,
            @Field("current_time") String current_time,
            @Field("source") String source,
            @Field("pick_address") String address_source,
            @Field("cid") String cid,
            @Field("pkg_id") String package_id,
            @Field("type") String type

    );



}
