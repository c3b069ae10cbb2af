<?xml version="1.0" encoding="UTF-8"?>
<!-- Second program: turns an article's text (wrapped in CONTENUTEXTUEL) into the HTML page its
     web views show. The markup inside is copied as it is; relative image sources get the image
     prefix. -->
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
                <xsl:apply-templates select="@*|node()" />
            </xsl:copy>
        </xsl:if>
    </xsl:template>

    <xsl:template match="img/@src[not(contains(., '://'))]">
        <xsl:attribute name="src"><xsl:value-of select="concat($image_prefix, .)" /></xsl:attribute>
    </xsl:template>

    <xsl:template match="@*|node()">
        <xsl:copy>
            <xsl:apply-templates select="@*|node()" />
        </xsl:copy>
    </xsl:template>
</xsl:stylesheet>
