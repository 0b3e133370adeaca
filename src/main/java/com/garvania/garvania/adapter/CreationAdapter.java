/*
 * Binds a list of saved creations to studio cells. Each cell shows the file name and a thumbnail
 * that Glide loads from the file's path, and a tap starts ViewVideoActivity with that file's
 * "path" and "name" extras. The adapter keeps the caller's list and reads it on every bind and
 * count, so a caller that changes the contents must notify the adapter itself.
 */
package com.garvania.garvania.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvania.garvania.R;
import com.garvania.garvania.model.FileList;
import com.garvania.garvania.video.ViewVideoActivity;

import java.util.ArrayList;

/**
 * The studio's cells: a saved video's thumbnail and name; a tap opens it in the player.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.ViewHolder> {

    private ArrayList<FileList> fileLists;
    Context mContext;

    public CreationAdapter(ArrayList<FileList> fileLists, Context context) {
        this.fileLists = fileLists;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView adds the cell itself, while parent still supplies
        // the layout params for the item's root.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FileList fileList = fileLists.get(position);

        holder.txtName.setText(fileList.getName());
        Glide.with(mContext).load(fileList.getPath()).into(holder.imageThumbnail);

        // The listener is set again on each bind and captures this position's item, so a recycled
        // holder never opens the file it showed earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ViewVideoActivity.class);
                intent.putExtra("path", fileList.getPath());
                intent.putExtra("name", fileList.getName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fileLists.size();
    }

    /**
     * Finds its two views once, when the cell is inflated, and is reused across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;
        ImageView imageThumbnail;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            imageThumbnail = itemView.findViewById(R.id.imageThumbnail);
        }
    }
}
