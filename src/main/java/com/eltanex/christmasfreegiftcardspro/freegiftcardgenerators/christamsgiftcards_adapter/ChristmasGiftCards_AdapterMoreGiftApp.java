/*
 * Lists app records in a RecyclerView, with a title and a logo in each row. It uses the list
 * passed in by reference and the given context for image loading. Holders look up their child
 * views once. Each bind fills the title from the record at that position and starts a Glide load
 * into the icon.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.R;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_Data.ChristmasGiftCards_DataMoreGiftApp;

import java.util.List;

public class ChristmasGiftCards_AdapterMoreGiftApp extends RecyclerView.Adapter<ChristmasGiftCards_AdapterMoreGiftApp.MyViewHolder> {

    private List<ChristmasGiftCards_DataMoreGiftApp> app_list;
    Context context;
    /**
     * Keeps direct references to the row's child views so that binding skips view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_app_title;

        public TextView tv_install;
        ImageView iv_app_icon;
        public MyViewHolder(View view) {
            super(view);
            iv_app_icon=view.findViewById(R.id.iv_app_icon);
            tv_app_title=view.findViewById(R.id.tv_app_title);

            tv_install=view.findViewById(R.id.tv_install);


        }
    }


    public ChristmasGiftCards_AdapterMoreGiftApp(List<ChristmasGiftCards_DataMoreGiftApp> app_list, Context context) {
        this.app_list = app_list;
        this.context=context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.christamsgiftcards_item_list_more_gift_apps, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ChristmasGiftCards_DataMoreGiftApp app = app_list.get(position);
        holder.tv_app_title.setText(app.getAppName());



        // Glide needs a valid context here. Loading into the holder's ImageView replaces any
        // request still pending from the row's previous use.
        Glide.with(context).load(app.getAppLogo()).into(holder.iv_app_icon);



    }

    @Override
    public int getItemCount() {
        return app_list.size();
    }
}
