/*
 * Stand-in for the MarkdownView library (not served by any registry): a WebView showing markdown
 * rendered to HTML by commonmark, with the added style sheets; a tapped link is handed to the
 * element listener instead of being opened in the view.
 */
package br.tiagohm.markdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import java.util.ArrayList;
import java.util.List;

import br.tiagohm.markdownview.css.StyleSheet;

public class MarkdownView extends WebView {

    private final List<StyleSheet> styleSheets = new ArrayList<>();
    private OnElementListener onElementListener;

    public MarkdownView(Context context) {
        this(context, null);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (onElementListener != null) {
                    onElementListener.onLinkTap(request.getUrl().toString(), "");
                }
                return true;
            }
        });
    }

    public void setOnElementListener(OnElementListener listener) {
        this.onElementListener = listener;
    }

    public MarkdownView addStyleSheet(StyleSheet styleSheet) {
        if (styleSheet != null && !styleSheets.contains(styleSheet)) {
            styleSheets.add(styleSheet);
        }
        return this;
    }

    /**
     * @return the page showing the markdown text: the style sheets in its head, the rendered
     * markdown as its body
     */
    public String renderMarkdown(String text) {
        // Rendering uses plain CommonMark with no extensions, so tables, task lists and similar
        // syntax stay as text; the MarkdownView library renders with flexmark and its extensions.
        String body = HtmlRenderer.builder().build().render(Parser.builder().build().parse(text == null ? "" : text));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\" />");
        for (StyleSheet styleSheet : styleSheets) {
            html.append(styleSheet.toHTML());
        }
        return html.append("</head><body>").append(body).append("</body></html>").toString();
    }

    public void loadHtml(String html) {
        loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    public interface OnElementListener {
        void onButtonTap(String id);

        void onCodeTap(String lang, String code);

        void onHeadingTap(int level, String text);

        void onImageTap(String src, int width, int height);

        void onLinkTap(String href, String text);

        void onKeystrokeTap(String key);

        void onMarkTap(String text);
    }
}
