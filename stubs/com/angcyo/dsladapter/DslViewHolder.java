// Stand-in for the outside library DslAdapter (com.angcyo.dsladapter), written for this project
// from its callers: the view holder of DslAdapter, with cached view look-ups.
package com.angcyo.dsladapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public class DslViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public DslViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T v(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) views.put(id, view);
        }
        return (T) view;
    }

    public View view(int id) {
        return v(id);
    }

    public TextView tv(int id) {
        return v(id);
    }

    public ImageView img(int id) {
        return v(id);
    }

    public ViewGroup group(int id) {
        return v(id);
    }

    public RecyclerView rv(int id) {
        return v(id);
    }

    public void clickItem(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public void longClickItem(final View.OnClickListener listener) {
        itemView.setOnLongClickListener(listener == null ? null : v -> {
            listener.onClick(v);
            return true;
        });
    }
}
