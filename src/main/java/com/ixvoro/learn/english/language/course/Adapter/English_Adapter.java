/*
 * Shows a list of English_Category items in a RecyclerView as one card per item. Each card is
 * labelled with the item's from-text followed by its to-text in parentheses. The hosting screen
 * passes a Context and the list to the constructor. It must register an OnItemClickListener
 * through setOnItemClickListener before rows are tapped, because each tap calls onEnglishClick on
 * it with that row's item.
 */
package com.ixvoro.learn.english.language.course.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.learn.english.language.course.GetterSetter.English_Category;
import com.ixvoro.learn.english.language.course.R;

import java.util.ArrayList;

public class English_Adapter extends RecyclerView.Adapter<English_Adapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Holds the caller's list object itself, so later changes to that list show up once the
     * adapter is notified; a null list gives zero rows.
     */
    private ArrayList<English_Category> English_CategoryAll;

    public English_Adapter(Context context, ArrayList<English_Category> Category) {
        mContext = context;
        English_CategoryAll = Category;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's size parameters are resolved against it.
        View v = LayoutInflater.from(mContext).inflate(R.layout.custom_english, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {


        final English_Category Cat_ModelData = English_CategoryAll.get(i);

        // Example: from-text "Hello" and to-text "Hi" produce the label "Hello (Hi) ", including
        // the trailing space.
        viewHolder.mTextViewLabel.setText(Cat_ModelData.getStr_TextFrom()+" (" +Cat_ModelData.getStr_TextTo() + ") ");


        // A new listener is built on every bind and captures this position's item, so a recycled
        // holder reports its current item, not the one it showed before.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onEnglishClick(Cat_ModelData);
            }
        };


       // The label and the card share one listener so a tap anywhere on the row reaches the same
       // callback.
       viewHolder.mTextViewLabel.setOnClickListener(listener);
       viewHolder. mCardView.setOnClickListener(listener);



    }
    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public int getItemCount() {
        // Guards against a null list so RecyclerView sees an empty list instead of failing.
        return English_CategoryAll != null ? English_CategoryAll.size() : 0;

    }

    /**
     * Looks up the card and label once per inflated row so each bind reuses them without searching
     * the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView mCardView;
        public TextView mTextViewLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            mCardView = itemView.findViewById(R.id.card_view);
            mTextViewLabel = itemView.findViewById(R.id.text_data);
        }
    }
}
