/*
 * Binds a list of gift card records to RecyclerView rows, each showing a coin amount, a dollar
 * label and a category image. Unlike the category adapter, the image can differ per row, because
 * the type is read from each record. The list is kept by reference. Each holder loads its custom
 * font through the adapter's context, so the constructor must supply that context before any
 * holder is created.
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

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.R;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_Data.ChristmasGiftCards_DataGiftCard;

import java.util.List;

public class ChristmasGiftCards_AdapterGiftCardList extends RecyclerView.Adapter<ChristmasGiftCards_AdapterGiftCardList.MyViewHolder> {

    private List<ChristmasGiftCards_DataGiftCard> card_list;
    Context context;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_dollar;
        public TextView tv_coin;
        ImageView iv_card;

        public MyViewHolder(View view) {
            super(view);

            // Both text views share one Typeface, loaded from the assets for this holder.
            Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "BENGUIAB.TTF");
            iv_card=view.findViewById(R.id.iv_card);
            tv_coin=view.findViewById(R.id.tv_coin);
            tv_coin.setTypeface(custom_font);

            tv_dollar=view.findViewById(R.id.tv_dollar);
            tv_dollar.setTypeface(custom_font);
        }
    }


    public ChristmasGiftCards_AdapterGiftCardList(List<ChristmasGiftCards_DataGiftCard> card_list, Context context) {
        this.card_list = card_list;
        this.context=context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.christamsgiftcards_item_list_gift_cards, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ChristmasGiftCards_DataGiftCard card = card_list.get(position);
        // Appends a fixed suffix, so coin "500" shows as "500 Coins". A null coin shows "null
        // Coins", because string concatenation turns null into the text null.
        holder.tv_coin.setText(card.getCoin()+" Coins");
        holder.tv_dollar.setText(card.getDollar());

        // Types 1 to 7 each map to a category drawable; for example, 6 gives
        // christamsgiftcards_snowfalks_category. A card built with the two-argument constructor
        // has type 0 and gets no image set, so it keeps whatever the recycled view showed.
        if (card.getType()==1){
            holder.iv_card.setImageResource(R.drawable.christamsgiftcards_giftbox_category);
        }else if (card.getType()==2){
            holder.iv_card.setImageResource(R.drawable.christamsgiftcards_palace_category);
        }else if (card.getType()==3){
            holder.iv_card.setImageResource(R.drawable.christamsgiftcards_othergift_category);

        }else if (card.getType()==4){
            holder.iv_card.setImageResource(R.drawable.christamsgiftcards_santa_category);
        }else if (card.getType()==5){
            holder.iv_card.setImageResource(R.drawable.christamsgiftcards_ornaments_category);
        }else if (card.getType()==6){
            holder.iv_card.setImageResource(R.drawable.christamsgiftcards_snowfalks_category);
        }else if (card.getType()==7){
            holder.iv_card.setImageResource(R.drawable.christamsgiftcards_snowmen_category);
        }


    }

    @Override
    public int getItemCount() {
        return card_list.size();
    }
}
