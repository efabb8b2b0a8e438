/*
 * Receives the TextView and the tapped span's text when a clickable span is clicked.
 */
package com.zalterix.sdk.live.lib.span.other;

import android.widget.TextView;

public interface OnClickableSpanListener {
    void onClick(TextView textView, String content);
}
