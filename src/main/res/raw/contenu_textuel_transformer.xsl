<?xml version="1.0" encoding="UTF-8"?>
<!-- Second program: turns an article's text (wrapped in CONTENUTEXTUEL) into the HTML page its
     web views show. The markup inside is copied as it is; relative image sources get the image
     prefix and size (image_preset). A tap on an image opens it full screen, a tap on a slideshow (class "diaporama") opens
     its images as slides, through the page's interface "jsInterface" (JavaScriptInterface): an
     image gives its path, alt text, data-copyright and data-time (publication time); a slideshow
     its images' paths, alt texts and data-copyright, each list joined with ':', and its data-time. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
    <xsl:output method="html" encoding="UTF-8" indent="no" />

    <xsl:param name="online" select="true()" />
    <xsl:param name="resource_dir_path" select="''" />
    <xsl:param name="assets_path" select="''" />
    <xsl:param name="image_prefix" select="''" />
    <xsl:param name="image_preset" select="''" />
    <xsl:param name="image_preset_video" select="''" />
    <xsl:param name="channel_id" select="''" />
    <xsl:param name="rubrique_label" select="''" />
    <xsl:param name="title_article" select="''" />
    <xsl:param name="device" select="''" />

    <xsl:template match="/CONTENUTEXTUEL">
        <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1" />
                <style>body { font-family: sans-serif; margin: 12px; color: #2E2E2E; } img { max-width: 100%; }
                    .rubrique { color: #8C8C8C; text-transform: uppercase; font-size: 0.8em; }
                    .pict-play { display: none; }</style>
                <script>function showPictPlay() { var m = document.getElementsByClassName('pict-play'); for (var i = 0; i &lt; m.length; i++) { m[i].style.display = 'block'; } }</script>
            </head>
            <body class="{$device} {$channel_id}">
                <xsl:if test="$rubrique_label != ''">
                    <p class="rubrique"><xsl:value-of select="$rubrique_label" /></p>
                </xsl:if>
                <xsl:if test="$title_article != ''">
                    <h1><xsl:value-of select="$title_article" /></h1>
                </xsl:if>
                <xsl:apply-templates />
            </body>
        </html>
    </xsl:template>

    <!-- Images are left out offline, since they could not load. -->
    <xsl:template match="img">
        <xsl:if test="string($online) = 'true'">
            <xsl:copy>
                <xsl:apply-templates select="@*" />
                <xsl:if test="not(ancestor::*[@class = 'diaporama'])">
                    <xsl:attribute name="data-path"><xsl:value-of select="@src" /></xsl:attribute>
                    <xsl:attribute name="onclick">jsInterface.showImageFullScreen(this.src, this.alt, this.getAttribute('data-time'), this.getAttribute('data-path'), this.getAttribute('data-copyright'), this.alt)</xsl:attribute>
                </xsl:if>
                <xsl:apply-templates select="node()" />
            </xsl:copy>
        </xsl:if>
    </xsl:template>

    <!-- The slides' paths go without their leading slash (the slide joins prefix, size, '/' and path). -->
    <xsl:template match="*[@class = 'diaporama']">
        <xsl:copy>
            <xsl:apply-templates select="@*" />
            <xsl:attribute name="data-paths"><xsl:for-each select=".//img"><xsl:if test="position() &gt; 1">:</xsl:if><xsl:value-of select="substring(@src, 1 + number(starts-with(@src, '/')))" /></xsl:for-each></xsl:attribute>
            <xsl:attribute name="data-titles"><xsl:for-each select=".//img"><xsl:if test="position() &gt; 1">:</xsl:if><xsl:value-of select="@alt" /></xsl:for-each></xsl:attribute>
            <xsl:attribute name="data-copyrights"><xsl:for-each select=".//img"><xsl:if test="position() &gt; 1">:</xsl:if><xsl:value-of select="@data-copyright" /></xsl:for-each></xsl:attribute>
            <xsl:attribute name="onclick">jsInterface.playSlideShowImage(this.getAttribute('data-paths'), this.getAttribute('data-time'), this.getAttribute('data-paths'), this.getAttribute('data-copyrights'), this.getAttribute('data-titles'))</xsl:attribute>
            <xsl:apply-templates select="node()" />
        </xsl:copy>
    </xsl:template>

    <xsl:template match="img/@src[not(contains(., '://'))]">
        <xsl:attribute name="src"><xsl:value-of select="concat($image_prefix, $image_preset, .)" /></xsl:attribute>
    </xsl:template>

    <xsl:template match="@*|node()">
        <xsl:copy>
            <xsl:apply-templates select="@*|node()" />
        </xsl:copy>
    </xsl:template>
</xsl:stylesheet>
