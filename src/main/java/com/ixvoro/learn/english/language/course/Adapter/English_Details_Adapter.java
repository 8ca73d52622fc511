/*
 * Lists phrase entries (Eng_Details_GS) as cards showing the source text, the target text and the
 * phonetic text in parentheses. Each card also has controls that play the audio for each side.
 * Every audio control starts a new Player task on the Cate_Details screen passed to the
 * constructor, with URL.str_AudioURL joined to the entry's audio file name. For each side, the
 * speaker icon and the button play the same clip. A tap on the card itself goes to the listener
 * set through setOnItemClickListener, through onEnglishDetailsClick.
 */
package com.ixvoro.learn.english.language.course.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.learn.english.language.course.AllSpeaker.Player;
import com.ixvoro.learn.english.language.course.CategoryDetails.Cate_Details;
import com.ixvoro.learn.english.language.course.GetterSetter.Eng_Details_GS;
import com.ixvoro.learn.english.language.course.Other.URL;
import com.ixvoro.learn.english.language.course.R;

import java.util.ArrayList;

public class English_Details_Adapter extends RecyclerView.Adapter<English_Details_Adapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Screen hosting the list; every Player built here uses it as the context for its wait dialog.
     */
    private Cate_Details CatData;
    private ArrayList<Eng_Details_GS> English_Details;


    public English_Details_Adapter(Context context, ArrayList<Eng_Details_GS> English_Details, Cate_Details CatData) {
        mContext = context;
        this.CatData = CatData;
        this.English_Details = English_Details;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.custom_english_details, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {


        final Eng_Details_GS Cat_ModelData = English_Details.get(i);


        viewHolder.mText_From.setText(Cat_ModelData.getStr_LangTextFrom());
        viewHolder.mText_To.setText(Cat_ModelData.getStr_LangTextTo());
        // Example: phonetic text "he-lo" is shown as "( he-lo )", with a space inside each
        // parenthesis.
        viewHolder.mText_Phonetic.setText("( " + Cat_ModelData.getStr_PhoneticText() + " )");

        viewHolder.mAudioTo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.v("log_tag", "Data "+Cat_ModelData.getStr_AudioTo());
                        // A fresh Player is made on each tap because an AsyncTask runs only once;
                        // the address is the base audio URL followed by the entry's to-side file
                        // name.
                        new Player(CatData).execute(URL.str_AudioURL + Cat_ModelData.getStr_AudioTo());
                    }
                }
        );

        viewHolder.mAudioFrom.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.v("log_tag", "Data "+Cat_ModelData.getStr_AudioTo());
                        // Plays the from-side clip, the same one the from-side button below plays.
                        new Player(CatData).execute(URL.str_AudioURL + Cat_ModelData.getStr_AudioFrom());
                    }
                }
        );
        // btn_Hindi plays the from-side clip and btn_English the to-side clip, matching the two
        // speaker icons above.
        viewHolder.btn_Hindi.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new Player(CatData).execute(URL.str_AudioURL + Cat_ModelData.getStr_AudioFrom());
                    }
                }
        );
        viewHolder.btn_English.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new Player(CatData).execute(URL.str_AudioURL + Cat_ModelData.getStr_AudioTo());
                    }
                }
        );
        // Only the card gets this listener, so taps on the text views are not reported as a click
        // on the entry.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onEnglishDetailsClick(Cat_ModelData);
            }
        };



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
        // A null list counts as zero rows instead of failing.
        return English_Details != null ? English_Details.size() : 0;

    }

    /**
     * Looks up the row's card, text views, speaker icons and buttons once per inflated row so each
     * bind reuses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView mCardView;
        public TextView mText_ID, mText_From, mText_To, mText_Phonetic;
        /**
         * These fields are private, yet the enclosing adapter can still set listeners on them,
         * because Java lets an outer class reach a nested class's private members.
         */
        private ImageView mAudioFrom, mAudioTo;
        private Button btn_Hindi, btn_English;

        public ViewHolder(View itemView) {
            super(itemView);
            mCardView = itemView.findViewById(R.id.card_view);

            mText_From = itemView.findViewById(R.id.Lang_text_From);
            mText_To = itemView.findViewById(R.id.Lang_text_To);
            mText_Phonetic = itemView.findViewById(R.id.Phonetic_Text);

            mAudioFrom = itemView.findViewById(R.id.hindi_speaker);
            mAudioTo = itemView.findViewById(R.id.eng_speaker);

            btn_Hindi = itemView.findViewById(R.id.btn_hindi);
            btn_English = itemView.findViewById(R.id.btn_eng);
        }
    }
}
