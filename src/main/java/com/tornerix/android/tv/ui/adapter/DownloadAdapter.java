/*
 * Lists download tasks in a RecyclerView: setItems replaces the whole list, update redraws the
 * rows of one changed task, and clicks on a row or its delete view are passed on to the Listener
 * with that row's Download. The adapter owns its own copy of the list, so only these two methods
 * change what is shown.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mianfeiTM.vip.R;
import com.tornerix.android.tv.bean.Download;

import java.util.ArrayList;
import java.util.List;

/**
 * The download rows: name and episode, progress and a delete control.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {

    public final Listener listener;
    public final List<Download> items = new ArrayList<>();

    public DownloadAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Copies the entries, so later changes to the caller's list do not show; null simply clears
     * the rows.
     */
    public void setItems(List<Download> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    /** Redraws the row of the task with that id. */
    public void update(Download task) {
        // Every row whose id matches is replaced and redrawn. A task with no matching row changes
        // nothing, so a new task has to arrive through setItems.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() != task.getId()) continue;
            items.set(i, task);
            notifyItemChanged(i);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_download, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Download item = items.get(position);
        // Example: name "Show" and episode "EP1" give "Show EP1".
        holder.name.setText(item.getName() + " " + item.getEpisode());
        // The progress bar gets the stored progress value unchanged.
        holder.progress.setProgress(item.getProgress());
        // The click handlers capture the item bound now; after update replaces it,
        // notifyItemChanged rebinds the row and the handlers then capture the new item.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
        holder.delete.setOnClickListener(v -> listener.onItemDelete(item));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView name;
        public final ProgressBar progress;
        public final TextView delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            progress = itemView.findViewById(R.id.progress);
            delete = itemView.findViewById(R.id.delete);
        }
    }

    public interface Listener {
        void onItemClick(Download item);

        void onItemDelete(Download item);
    }
}
