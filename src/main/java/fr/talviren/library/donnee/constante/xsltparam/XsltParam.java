package fr.talviren.library.donnee.constante.xsltparam;

/**
 * groups constants to xslt process (send properties to xslt )
 *
 */
public class XsltParam {

	/**
	 * stores the resource directory path
	 */
	public static String RESOURCE_DIR_PATH = "resource_dir_path";
	/**
	 * stores the online mode
	 */
	public static String ONLINE = "online";
	/**
	 * stores display picture mode of an article or a news
	 */
	public static String IMAGE_PRESET = "image_preset";
	/**
	 * stores display picture mode of video
	 */
	public static String IMAGE_PRESET_VIDEO = "image_preset_video";
	/**
	 * stores the image prefix
	 */
	public static String IMAGE_PREFIX = "image_prefix";
	/**
	 * stores the channel ID
	 */
	public static String CHANNEL_ID = "channel_id";
	/**
	 * stores the path of the assets folder
	 */
	public static String ASSETS_PATH = "assets_path";
	/**
	 * stores the name of the heading according to the page filter
	 */
	public static String RUBRIQUE_LABEL = "rubrique_label";
	/**
	 * stores the article title
	 */
	public static String TITLE_ARTICLE = "title_article";
	/**
	 * stores the device name
	 */
	public static String DEVICE = "device";

}
