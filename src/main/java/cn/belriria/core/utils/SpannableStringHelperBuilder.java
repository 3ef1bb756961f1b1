/*
 * Fluent wrapper that appends text pieces to one SpannableStringBuilder and can style just the
 * newly added piece.
 */
package cn.belriria.core.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 拼接带样式的文字.
 */
public class SpannableStringHelperBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SpannableStringHelperBuilder append(String text) {
        builder.append(text);
        return this;
    }

    public SpannableStringHelperBuilder append(int color, String text) {
        return append(text, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, new ForegroundColorSpan(color));
    }

    public SpannableStringHelperBuilder append(String text, int flags, Object... spans) {
        // The start offset is taken before appending, so every span covers exactly this text.
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at its edges unstyled.
        int start = builder.length();
        builder.append(text);
        for (Object span : spans) {
            builder.setSpan(span, start, builder.length(), flags);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        // Returns the live builder, so later appends still change it.
        return builder;
    }
}
