package com.selvono.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

/**
 * Builds styled text piece by piece: each setter styles the piece appended last, and create()
 * returns the whole text.
 */
public class SpannableStringUtils {
    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        /**
         * Holds the pieces already committed, with their spans.
         */
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * The pending piece; null once it has been committed.
         */
        private CharSequence text;
        /**
         * Span for the pending piece only; cleared when that piece is committed.
         */
        private ClickableSpan clickSpan;

        private Builder(CharSequence text) {
            this.text = text;
        }

        /**
         * Commits the pending piece first, so setters called after this style only the new text.
         */
        public Builder append(CharSequence text) {
            flush();
            this.text = text;
            return this;
        }

        /**
         * The piece becomes clickable once the TextView has a LinkMovementMethod.
         */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        public SpannableStringBuilder create() {
            // The second call to create adds nothing and returns the same builder.
            flush();
            return builder;
        }

        private void flush() {
            // A null piece adds nothing, and its click span stays pending for the next piece.
            if (text == null) {
                return;
            }
            int start = builder.length();
            builder.append(text);
            if (clickSpan != null) {
                // An exclusive end keeps the pieces appended later out of this span.
                builder.setSpan(clickSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text = null;
            clickSpan = null;
        }
    }
}
