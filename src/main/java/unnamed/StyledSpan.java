/*
 * An immutable value whose package-private fields TextFormatter.format reads directly. A null text
 * makes format skip the piece, and a null font leaves the view's default typeface.
 */
package unnamed;

/**
 * A piece of text with its colour (a colour resource), font (an asset path) and size (sp), for
 * {@link TextFormatter#format(java.util.List, android.content.Context)}.
 */
public class StyledSpan {

    final String text;
    final int colorRes;
    final String font;
    final int size;

    public StyledSpan(String text, int colorRes, String font, int size) {
        this.text = text;
        this.colorRes = colorRes;
        this.font = font;
        this.size = size;
    }
}
