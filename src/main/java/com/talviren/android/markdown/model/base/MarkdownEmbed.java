/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package com.talviren.android.markdown.model.base;

public interface MarkdownEmbed {
}
