/*
 * Binds one editable row per blank of a fill-in question and keeps each typed answer in a shared
 * SparseArray of FillBlankEntity keyed by row position. A single TextWatcher is attached to a
 * row's EditText when the row enters the window and removed when it leaves. The watcher writes
 * into the entry whose row last gained focus, and it ignores the text that binding itself sets.
 * For saving, answers are joined into one string with the exam_aws_split resource; setUserAnswer
 * splits that string back and rebinds every row.
 */
package com.selvono.kaoyanzhijia.examination.answer.question.fillblank;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.entity.FillBlankEntity;

public class TypeFillBlankAdapter extends RecyclerView.Adapter<TypeFillBlankAdapter.ItemHolder> {
    private Context mContext;
    /**
     * Keyed by row position; the fragment fills keys 0 to n-1, and the watcher both reads and puts
     * back entries by the focused key.
     */
    SparseArray<FillBlankEntity> mData;
    InputMethodManager inputMethodManager;
    private onTextChangeListener mListener;
    /**
     * Key of the row whose EditText last gained focus. It stays -1 until a row is focused, and
     * then the watcher's lookup finds no entry and returns early.
     */
    int etFocusPos = -1;
    /**
     * True while onBindViewHolder sets a row's text, so the watcher ignores those changes.
     */
    private boolean isBinding;

    public TypeFillBlankAdapter(SparseArray<FillBlankEntity> data, Context mContext) {
        this.mData = data;
        this.mContext = mContext;
        inputMethodManager = (InputMethodManager) this.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_item_fill_blank, parent, false);
        ItemHolder holder = new ItemHolder(v);
        return holder;
    }


    @Override
    public synchronized void onBindViewHolder(ItemHolder itemHolder, int i) {
        FillBlankEntity fillBlankEntity = mData.get(i);

        itemHolder.tvIndex.setText("(" + fillBlankEntity.getIndex() + ")");

        String answer = mData.get(i).getMyAnswer();

        Resources res = mContext.getResources();
        // The flag must be set before setText because the shared watcher is attached while the row
        // is on screen, and it would otherwise copy the bound or placeholder text back into the
        // entry.
        isBinding = true;
        if (!fillBlankEntity.isShowAnswer()) {
            itemHolder.etAnswer.setText(answer);
            itemHolder.etAnswer.setTextColor(res.getColor(R.color.public_text_black_normal));
        } else {
            // In show-answer mode an empty answer is shown as a fixed placeholder text, and the
            // colour marks the entry as correct (green) or not (red).
            itemHolder.etAnswer.setText(TextUtils.isEmpty(answer) ? "未作答" : answer);
            if (fillBlankEntity.isCorrect()) {
                itemHolder.etAnswer.setTextColor(res.getColor(R.color.public_green));
            } else {
                itemHolder.etAnswer.setTextColor(res.getColor(R.color.public_red));
            }
        }
        isBinding = false;

        // Rows are read-only once the answer is shown.
        itemHolder.etAnswer.setEnabled(!fillBlankEntity.isShowAnswer());

        // The listener captures the bind position i, so a recycled holder takes over its new row's
        // position on each bind.
        itemHolder.etAnswer.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                etFocusPos = i;
        });
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 拼接答案
     */
    public String getUserAnswer() {
        StringBuilder builder = new StringBuilder(16);
        for (int i = 0; i < mData.size(); i++) {
            String answer = mData.get(i).getMyAnswer();
            if (TextUtils.isEmpty(answer)) {
                answer = " ";
            }
            builder.append(answer);
            builder.append(mContext.getResources().getString(R.string.exam_aws_split));
        }

        // Drops the final character, which is the separator appended after the last blank. With a
        // one-character separator S and answers a, empty and c, "aS ScS" becomes "aS Sc". Empty
        // answers are stored as one space so that their slot survives a later split.
        return builder.toString().substring(0, builder.toString().length() - 1);
    }
    /**
     * 获取空答案
     */
    public String getEmptyAnswer() {
        // Same layout as getUserAnswer with every slot a single space, so it splits back into one
        // part per row.
        StringBuilder builder = new StringBuilder(16);
        for (int i = 0; i < mData.size(); i++) {
            builder.append(" ");
            builder.append(mContext.getResources().getString(R.string.exam_aws_split));
        }

        return builder.toString().substring(0, builder.toString().length() - 1);
    }

    /**
     * 填充答案
     *
     * @param aws {@link #getUserAnswer()}返回的拼接字符串
     */
    public void setUserAnswer(String aws) {
        // Null or empty input restores nothing, and the rows keep their current answers.
        if (TextUtils.isEmpty(aws)) {
            return;
        }

        // String.split treats the separator as a regular expression. The space placeholders
        // written by getUserAnswer keep trailing empty slots from being dropped by split, and trim
        // turns them back into empty answers.
        String[] answers = aws.split(mContext.getResources().getString(R.string.exam_aws_split));
        if (answers == null || answers.length == 0) {
            return;
        }

        for (int i = 0; i < answers.length; i++) {
            String answer = answers[i];

            // Entries are addressed in index order with valueAt, so the i-th part goes to the i-th
            // stored entry.
            mData.valueAt(i).setMyAnswer(answer.trim());
        }

        // Rebinds every row; isBinding keeps the watcher from echoing the new texts into the
        // entries.
        notifyDataSetChanged();

    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private TextView tvIndex;
        private EditText etAnswer;

        public ItemHolder(View itemView) {
            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
            etAnswer = (EditText) itemView.findViewById(R.id.et_answer);
        }
    }

    /**
     * Shared by all rows. It carries no row of its own and relies on etFocusPos to know which
     * entry an edit belongs to.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (isBinding) return;
            // SparseArray.get returns null for a key that is absent, such as the initial -1.
            FillBlankEntity fillBlankEntity = mData.get(etFocusPos);
            if (null == fillBlankEntity) return;

            fillBlankEntity.setMyAnswer(editable.toString().trim());

            // Puts the same object back under the same key, so the mapping is unchanged.
            mData.put(etFocusPos, fillBlankEntity);

        }
    };

    @Override
    public void onViewDetachedFromWindow(ItemHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Log.e("tag", "隐藏item=" + holder.getAdapterPosition());
        // Only rows on screen carry the watcher; onViewAttachedToWindow adds it back when the row
        // returns.
        holder.etAnswer.removeTextChangedListener(textWatcher);
        holder.etAnswer.clearFocus();

        // Hides the keyboard when the row being scrolled away is the one being edited.
        if (etFocusPos == holder.getAdapterPosition()) {
            inputMethodManager.hideSoftInputFromWindow(holder.etAnswer.getWindowToken(), 0); //强制隐藏键盘
        }
    }

    @Override
    public void onViewAttachedToWindow(ItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        Log.e("tag", "显示item=" + holder.getAdapterPosition());
        holder.etAnswer.addTextChangedListener(textWatcher);
    }


    public void setOnTextChangeListener(onTextChangeListener listener) {
        mListener = listener;
    }

    public interface onTextChangeListener {
        void onTextChanged(String myAnswer);
    }

}
