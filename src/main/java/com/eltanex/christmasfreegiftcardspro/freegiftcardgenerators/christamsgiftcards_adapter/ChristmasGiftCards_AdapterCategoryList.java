/*
 * Shows an array of category names as RecyclerView rows, each drawn in a custom asset font with an
 * image chosen from the adapter-wide cardtype. The names array and cardtype are fixed at
 * construction, so every row shows the same image. The item count is the array length, and each
 * bind reads the name at its position. The row holder reads the outer context to load the font, so
 * the adapter's context must be set before the RecyclerView creates any holder.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.ChristmasGiftCards_Category;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.R;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_Data.ChristmasGiftCards_DataGiftCard;

import java.util.List;

public class ChristmasGiftCards_AdapterCategoryList extends RecyclerView.Adapter<ChristmasGiftCards_AdapterCategoryList.MyViewHolder> {

    private String[] gift_list;
    Context context;
    int cardtype;

    /**
     * This is an inner, non-static class so that it can reach the adapter's context field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_card;
        public TextView tv_name;

        public MyViewHolder(View view) {
            super(view);
            // Each new holder loads the font again from the app's assets.
            Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "BENGUIAB.TTF");
            iv_card=view.findViewById(R.id.iv_card);
            tv_name=view.findViewById(R.id.tv_name);
            tv_name.setTypeface(custom_font);

        }

    }


    public ChristmasGiftCards_AdapterCategoryList(String[] gift_list, ChristmasGiftCards_Category context,int cardtype) {
        this.gift_list = gift_list;
        this.context=context;
         this.cardtype=cardtype;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.christamsgiftcards_category_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // cardtype picks one of seven drawables; for example, 4 gives
        // christamsgiftcards_santa_category. Any other value sets no image, so the ImageView keeps
        // the layout's image or the one a recycled row left behind.
        if (cardtype==1){
                    holder.iv_card.setImageResource(R.drawable.christamsgiftcards_giftbox_category);
                }else if (cardtype==2){
                    holder.iv_card.setImageResource(R.drawable.christamsgiftcards_palace_category);
                }else if (cardtype==3){
                    holder.iv_card.setImageResource(R.drawable.christamsgiftcards_othergift_category);

                }else if (cardtype==4){
                    holder.iv_card.setImageResource(R.drawable.christamsgiftcards_santa_category);
                }else if (cardtype==5){
                    holder.iv_card.setImageResource(R.drawable.christamsgiftcards_ornaments_category);
                }else if (cardtype==6){
                    holder.iv_card.setImageResource(R.drawable.christamsgiftcards_snowfalks_category);
                }else if (cardtype==7){
                    holder.iv_card.setImageResource(R.drawable.christamsgiftcards_snowmen_category);
                }

        // position is always below gift_list.length, because getItemCount reports that length.
        holder.tv_name.setText(gift_list[position]);

    }

    @Override
    public int getItemCount() {
        return gift_list.length;
    }

    public ChristmasGiftCards_AdapterCategoryList(List<ChristmasGiftCards_DataGiftCard> app_list, Context context) {
    }
}
