/*
 * Binds a list of app records to RecyclerView rows, showing each app's title, description, point
 * text and logo. The adapter keeps the caller's list by reference, so the row count and contents
 * follow that list, and a change is only redrawn after the caller issues a notify call. Each
 * holder looks up its child views once and is then reused across binds.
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
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_Data.ChristmasGiftCards_DataApp;

import java.util.List;

public class ChristmasGiftCards_AdapterAppList extends RecyclerView.Adapter<ChristmasGiftCards_AdapterAppList.MyViewHolder> {

    private List<ChristmasGiftCards_DataApp> app_list;
    Context context;
    /**
     * Caches the row's child views so each bind avoids repeated findViewById lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_app_title;
        public TextView tv_app_desc;
        public TextView tv_app_point;
        public TextView tv_install;
        ImageView iv_app_icon;
        public MyViewHolder(View view) {
            super(view);
            iv_app_icon=view.findViewById(R.id.iv_app_icon);
            tv_app_title=view.findViewById(R.id.tv_app_title);
            tv_app_desc=view.findViewById(R.id.tv_app_desc);
            tv_app_point=view.findViewById(R.id.tv_app_point);
            tv_install=view.findViewById(R.id.tv_install);


        }
    }


    public ChristmasGiftCards_AdapterAppList(List<ChristmasGiftCards_DataApp> app_list, Context context) {
        this.app_list = app_list;
        this.context=context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.christamsgiftcards_item_list_apps, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ChristmasGiftCards_DataApp app = app_list.get(position);
        holder.tv_app_title.setText(app.getAppName());
        holder.tv_app_desc.setText(app.getAppDesc());

        holder.tv_app_point.setText(app.getAppPoint());

        // Glide loads the logo asynchronously through the context given to the constructor, and
        // targeting the holder's ImageView lets a recycled row drop an earlier load.
        Glide.with(context).load(app.getAppLogo()).into(holder.iv_app_icon);

        // Marks the description as selected, because a TextView only scrolls a marquee ellipsize
        // while it is selected.
        holder.tv_app_desc.setSelected(true);

    }

    @Override
    public int getItemCount() {
        return app_list.size();
    }
}
