/*
 * RecyclerView adapter that shows a list of Offers_Adapter items, one offers_layout_rest row each,
 * with the coupon code, the title and an icon chosen from the coupon type. Tapping a row's
 * more-details text opens a bottom-anchored dialog. The dialog repeats the title, code and icon,
 * lists each term as a bullet line, and adds a validity line derived from the coupon type. The
 * list is kept by reference, so the item count follows its current size, and changes need
 * RecyclerView's notify calls.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Offers_Recyclerview_Rest extends RecyclerView.Adapter<Offers_Recyclerview_Rest.ViewHolder>
{
    private List<Offers_Adapter> offers_adapter;
    private Context mCtx;
    /**
     * Only the details click uses this; each tap replaces it with that offer's term list.
     */
    private List<String> terms = new ArrayList<>();
    public Offers_Recyclerview_Rest(Context ctx, List<Offers_Adapter> offers_adapter)
    {
        this.mCtx = ctx;
        this.offers_adapter = offers_adapter;
    }

    @Override
    public int getItemCount()
    {
        return offers_adapter.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {

        final Offers_Adapter offer = offers_adapter.get(position);
        holder.coupan_code.setText(offer.getCode());
        holder.title.setText(offer.getTitle());
        // Type matching ignores case and tolerates a null type, because the literal is the
        // receiver. The row knows only "auto" and "city", so "bike" and every combined type get
        // the default icon here.
        if("auto".equalsIgnoreCase(offer.getCoupon_type()))
        {
            holder.coupon_image.setBackground(mCtx.getResources().getDrawable(R.drawable.auto_250));
        }
        else if ("city".equalsIgnoreCase(offer.getCoupon_type()))
        {
            holder.coupon_image.setBackground(mCtx.getResources().getDrawable(R.drawable.car_250));

        }
        else
        {
            holder.coupon_image.setBackground(mCtx.getResources().getDrawable(R.drawable.coop_lite_icon));
        }
        // A new listener is set on every bind, so a recycled holder always opens the dialog for
        // the offer now at its position.
        holder.more_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh dialog from its layout, so the term lines added below
                // never pile up across taps. The width fills the screen, the height wraps the
                // content, and gravity pins the dialog to the bottom.
                final Dialog mBottomSheetDialog = new Dialog(mCtx,
                        R.style.MaterialDialogSheet);
                mBottomSheetDialog.setContentView(R.layout.more_detail_lay_rest);
                mBottomSheetDialog.setCancelable(true);
                mBottomSheetDialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
                mBottomSheetDialog.show();
                Button  got_it_butt= (Button) mBottomSheetDialog.findViewById(R.id.got_it);
                LinearLayout terms_linear = (LinearLayout) mBottomSheetDialog.findViewById(R.id.text_linear);
                ImageView coupon_img=(ImageView)mBottomSheetDialog.findViewById(R.id.coupon_image);
                // Unlike the row icon, the dialog also recognizes "bike".
                if("auto".equalsIgnoreCase(offer.getCoupon_type()))
                {
                    coupon_img.setBackground(mCtx.getResources().getDrawable(R.drawable.auto_250));
                }
                else if ("city".equalsIgnoreCase(offer.getCoupon_type()))
                {
                    coupon_img.setBackground(mCtx.getResources().getDrawable(R.drawable.car_250));

                }else if ("bike".equalsIgnoreCase(offer.getCoupon_type()))
                {
                    coupon_img.setBackground(mCtx.getResources().getDrawable(R.drawable.bike));

                }
                else
                {
                    coupon_img.setBackground(mCtx.getResources().getDrawable(R.drawable.coop_lite_icon));
                }
                final TextView t5=(TextView)mBottomSheetDialog.findViewById(R.id.t5);
                got_it_butt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomSheetDialog.dismiss();
                    }
                });
                TextView more_title=(TextView)mBottomSheetDialog.findViewById(R.id.more_title);
                more_title.setText(offer.getTitle());
                TextView coup_code=(TextView)mBottomSheetDialog.findViewById(R.id.text_coupan_code_more);
                coup_code.setText(offer.getCode());
                terms=offer.getTerms();
                // One TextView per term is created with 7 px vertical padding, 12 sp gray text and
                // a bullet prefix, then appended in list order. For example, a list of two terms
                // yields two bullet lines.
                TextView[] tv=new TextView[terms.size()];
                for(int i=0; i<terms.size();i++)
                {
                    TextView tagText = new TextView(mCtx);
                    tagText.setPadding(0, 7, 0, 7);
                    tagText.setTextColor(mCtx.getResources().getColor(R.color.gray_poly));
                    tagText.setTextSize(12);
                    tagText.setText("\u2022  " + offer.getTerms().get(i));
                    terms_linear.addView(tagText);
                    tv[i]=tagText;

                }
                // Maps the coupon type, ignoring case, to one validity line, and combined types
                // name each mode. For example, "cityauto" gives "Valid for city cab and auto
                // ride", and "cityautobike" gives the general city line. A null or unlisted type
                // sets t5 to GONE, so it takes no space.
                if(offer.getCoupon_type()!=null) {
                    if (offer.getCoupon_type().equalsIgnoreCase("city")) {
                        t5.setVisibility(View.VISIBLE);
                        t5.setText("\u2022  Valid for city cab ride");
                    } else if(offer.getCoupon_type().equalsIgnoreCase("out")) {
                        t5.setVisibility(View.VISIBLE);
                        t5.setText("\u2022  Valid for outstation ride");
                    }else if (offer.getCoupon_type().equalsIgnoreCase("auto")) {
                        t5.setVisibility(View.VISIBLE);
                        t5.setText("\u2022  Valid for city auto ride");
                    }else if (offer.getCoupon_type().equalsIgnoreCase("bike")) {
                        t5.setVisibility(View.VISIBLE);
                        t5.setText("\u2022  Valid for city bike ride");
                    }else  if (offer.getCoupon_type().equalsIgnoreCase("autobike")) {
                        t5.setVisibility(View.VISIBLE);
                        t5.setText("\u2022  Valid for city auto and bike ride");
                    }else  if (offer.getCoupon_type().equalsIgnoreCase("citybike")) {
                        t5.setVisibility(View.VISIBLE);
                        t5.setText("\u2022  Valid for city cab and bike ride");
                    }else  if (offer.getCoupon_type().equalsIgnoreCase("cityauto")) {
                        t5.setVisibility(View.VISIBLE);
                        t5.setText("\u2022  Valid for city cab and auto ride");
                    }else  if (offer.getCoupon_type().equalsIgnoreCase("cityautobike")) {
                        t5.setVisibility(View.VISIBLE);
                        t5.setText("\u2022  Valid for city ride");
                    }else {
                        t5.setVisibility(View.GONE);
                    }
                }else {
                    t5.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with attachToRoot false, so the RecyclerView itself adds the row to the parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offers_layout_rest, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's four views once per holder, so binding reuses them instead of searching
     * the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView more_detail,coupan_code,title;
        ImageView coupon_image;
        public ViewHolder(View itemView)
        {
            super(itemView);
            more_detail=(TextView)itemView.findViewById(R.id.more_details);
            coupan_code=(TextView) itemView.findViewById(R.id.text_coupan_code);
            coupon_image=(ImageView)itemView.findViewById(R.id.coupon_image);
            title=(TextView)itemView.findViewById(R.id.title);


        }
    }


}
