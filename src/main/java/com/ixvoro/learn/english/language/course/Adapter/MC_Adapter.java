/*
 * Shows the MainCategory list as cards, each labelled with the category's name. A tap on a card or
 * on its label calls onItemClick with that row's category. The listener receiving that call is set
 * through setOnItemClickListener and must be in place before rows are tapped.
 */
package com.ixvoro.learn.english.language.course.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.learn.english.language.course.GetterSetter.MainCategory;
import com.ixvoro.learn.english.language.course.R;

import java.util.ArrayList;

public class MC_Adapter extends RecyclerView.Adapter<MC_Adapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * The caller's list itself, not a copy; getItemCount treats null as empty.
     */
    private ArrayList<MainCategory> CategoryAll_Data;

    public MC_Adapter(Context context, ArrayList<MainCategory> Category) {
        mContext = context;
        CategoryAll_Data = Category;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
         // attachToRoot is false because RecyclerView attaches the row; the parent is passed so
         // layout parameters resolve correctly.
         View v = LayoutInflater.from(mContext).inflate(R.layout.custom_view, viewGroup, false);
         return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final MainCategory Cat_ModelData = CategoryAll_Data.get(i);
        viewHolder.mTextViewLabel.setText(Cat_ModelData.getStr_MainCategory());

        // Built anew on each bind so the captured category always matches the position this holder
        // now shows.
        View. OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(Cat_ModelData);
            }
        };
        viewHolder.mTextViewLabel.setOnClickListener(listener);
        viewHolder.mCardView.setOnClickListener(listener);
    }
    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return CategoryAll_Data != null ? CategoryAll_Data.size() : 0;
    }

    /**
     * Looks up the card and label once per inflated row so binding only sets text and listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView mCardView;
        public TextView mTextViewLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            mCardView = itemView.findViewById(R.id.card_view);
            mTextViewLabel = itemView.findViewById(R.id.tv_label);
        }
    }
}
