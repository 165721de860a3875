/*
 * Shows search results held as JSONObjects, one row each with vod_name and vod_remarks, and
 * reports a row click with its object to the listener if one is set. setItems swaps in a new list
 * and redraws everything.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mianfeiTM.vip.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** One row per search result: vod_name, with vod_remarks beside it. */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(JSONObject item);
    }

    /**
     * Starts empty, so getItemCount is 0 before setItems is called.
     */
    private List<JSONObject> items = new ArrayList<>();
    private OnItemClickListener listener;

    public void setItems(List<JSONObject> items) {
        // Keeps the caller's list object itself; every bind and count reads from it.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject item = items.get(position);
        // optString gives "" for a missing key, so a result without vod_remarks shows an empty
        // remark.
        holder.name.setText(item.optString("vod_name"));
        holder.remarks.setText(item.optString("vod_remarks"));
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still receives clicks;
            // with none set, a click does nothing.
            if (listener != null) listener.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView remarks;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.vod_name);
            remarks = itemView.findViewById(R.id.vod_remarks);
        }
    }
}
