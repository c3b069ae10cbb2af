/*
 * Offers two independent formatters. The static one joins styled pieces into one spannable text,
 * each piece carrying its own colour, size and optional font. The instance one collapses the
 * blanks in a plain title.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.List;

/**
 * Text formatting of titles: styled pieces joined into one text, and titles with their blanks
 * tidied.
 */
public class TextFormatter {

    /** The pieces one after the other, each in its colour, font and size. */
    public static CharSequence format(List<StyledSpan> spans, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (StyledSpan span : spans) {
            // A null text is skipped entirely, so it gets no spans and shifts no later ranges.
            if (span.text == null) {
                continue;
            }
            // start and end bracket only the text just appended, so each piece's spans cover that
            // piece alone.
            int start = builder.length();
            builder.append(span.text);
            int end = builder.length();
            // Exclusive at both ends, so text appended next does not inherit this piece's colour;
            // this getColor overload takes a null theme and needs API 23.
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(span.colorRes, null)), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // true reads the size as density-independent pixels rather than raw pixels.
            builder.setSpan(new AbsoluteSizeSpan(span.size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (span.font != null) {
                // Only pieces that name a font get a typeface span.
                builder.setSpan(new CustomTypefaceSpan(context, span.font), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /** The text with its runs of blanks as one space and no blank at the ends; null gives "". */
    public String format(TextView view, String text) {
        // trim removes the end blanks first, then \s+ merges inner runs of spaces, tabs or
        // newlines, so "  a \n\t b " gives "a b".
        return text == null ? "" : text.trim().replaceAll("\\s+", " ");
    }
}
