/*
 * Stand-in for the link-preview library (not served by any registry): reads a page in the
 * background with jsoup and reports its title, description and images, taken from its Open Graph
 * tags, else its <title>, description meta tag and first images. The callback runs on the main
 * thread.
 */
package com.leocardz.link.preview.library;

import android.os.Handler;
import android.os.Looper;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextCrawler {

    private static final int TIMEOUT_MS = 10000;
    private static final int MAX_IMAGES = 5;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public void makePreview(final LinkPreviewCallback callback, final String url) {
        callback.onPre();
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            SourceContent content = new SourceContent();
            content.setUrl(url);
            boolean failed = false;
            try {
                Connection.Response response = Jsoup.connect(url).timeout(TIMEOUT_MS).followRedirects(true).execute();
                read(content, response.parse());
                content.setFinalUrl(response.url().toString());
            } catch (Exception e) {
                failed = true;
            }
            final boolean isNull = failed;
            handler.post(() -> callback.onPos(content, isNull));
        });
    }

    static void read(SourceContent content, Document document) {
        String title = meta(document, "og:title");
        content.setTitle(title.isEmpty() ? document.title() : title);
        String description = meta(document, "og:description");
        content.setDescription(description.isEmpty() ? meta(document, "description") : description);
        String image = meta(document, "og:image");
        if (!image.isEmpty()) {
            content.getImages().add(image);
        } else {
            for (Element img : document.select("img[src]")) {
                if (content.getImages().size() >= MAX_IMAGES) {
                    break;
                }
                content.getImages().add(img.absUrl("src"));
            }
        }
    }

    private static String meta(Document document, String name) {
        Element element = document.selectFirst("meta[property=" + name + "], meta[name=" + name + "]");
        return element == null ? "" : element.attr("content").trim();
    }
}
