/*
 * Receives the application configuration returned by the web services: contact details, app store,
 * live, ls and timeshift audio URLs, an image prefix, the categories, the live video and the
 * events. Jackson binds each JSON key to a public field through its @JsonProperty annotation. The
 * getters and setters only read and write those same fields, with no conversion or default, so any
 * value stays null when its key is absent.
 */
package fr.talviren.library.donnee.dto.wsresponse.configuration;

import fr.talviren.library.donnee.dto.wsresponse.video.VideoLiveDto;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Classe DTO de réception des appels aux services webs
 *
 */
public class ConfigTalviRenDto {

	@JsonProperty("app_store_url")
	public String appStoreUrl;

	@JsonProperty("hotline_phone_no")
	public String hotlinePhoneNo;

	@JsonProperty("customer_service_email")
	public String customerServiceEmail;

	@JsonProperty("twitter_name")
	public String twitterName;

	/**
	 * Read and written through getImagePrefix and setImagePrefix, while the field keeps the name
	 * imagePrefx.
	 */
	@JsonProperty("image_prefix")
	public String imagePrefx;

	/**
	 * Bound to the "3min_program_id" key; a Java identifier cannot begin with a digit, so the
	 * field is named troisMinProgramId and reached through getTminProgramId and setTminProgramId.
	 */
	@JsonProperty("3min_program_id")
	public String troisMinProgramId;

	/**
	 * Each element is a CategoryDto built from the "categories" array; the field stays null, not
	 * empty, when the key is missing.
	 */
	@JsonProperty("categories")
	public List<CategoryDto> categories;

	@JsonProperty("live_video")
	public VideoLiveDto videoLive;

	@JsonProperty("live_audio_url")
	public String liveAudioUrl;

	@JsonProperty("ls_audio_url")
	public String lsAudioUrl;

	@JsonProperty("timeshift_audio_url")
	public String timeshiftAudioUrl;

	@JsonProperty("events")
	public List<EventConfigDto> events;

	public String getAppStoreUrl() {
		return appStoreUrl;
	}

	/**
	 * Stores the parameter unchanged in appStoreUrl, the field returned by getAppStoreUrl.
	 */
	public void setAppStoreurl(String appStoreUrlType) {
		this.appStoreUrl = appStoreUrlType;
	}

	public String getHotlinePhoneNo() {
		return hotlinePhoneNo;
	}

	public void setHotlinePhoneNo(String hotlinePhoneNo) {
		this.hotlinePhoneNo = hotlinePhoneNo;
	}

	public String getCustomerServiceEmail() {
		return customerServiceEmail;
	}

	public void setCustomerServiceEmail(String customerServiceEmail) {
		this.customerServiceEmail = customerServiceEmail;
	}

	public String getTwitterName() {
		return twitterName;
	}

	public void setTwitterName(String twitterName) {
		this.twitterName = twitterName;
	}

	public String getImagePrefix() {
		return imagePrefx;
	}

	public void setImagePrefix(String imagePrefx) {
		this.imagePrefx = imagePrefx;
	}

	public String getTminProgramId() {
		return troisMinProgramId;
	}

	public void setTminProgramId(String troisMinProgramId) {
		this.troisMinProgramId = troisMinProgramId;
	}

	public List<CategoryDto> getCategories() {
		return categories;
	}

	/**
	 * Takes an ArrayList, while the field and getCategories use the List interface.
	 */
	public void setCategories(ArrayList<CategoryDto> categories) {
		this.categories = categories;
	}

	public VideoLiveDto getVideoLive() {
		return videoLive;
	}

	public void setVideoLive(VideoLiveDto videoLive) {
		this.videoLive = videoLive;
	}

	public String getLiveAudioUrl() {
		return liveAudioUrl;
	}

	public void setLiveAudioUrl(String liveAudioUrl) {
		this.liveAudioUrl = liveAudioUrl;
	}

	public String getLsAudioUrl() {
		return lsAudioUrl;
	}

	public void setLsAudioUrl(String lsAudioUrl) {
		this.lsAudioUrl = lsAudioUrl;
	}

	public String getTimeshiftAudioUrl() {
		return timeshiftAudioUrl;
	}

	public void setTimeshiftAudioUrl(String timeshiftAudioUrl) {
		this.timeshiftAudioUrl = timeshiftAudioUrl;
	}

	public List<EventConfigDto> getEvents() {
		return events;
	}

	public void setEvents(List<EventConfigDto> events) {
		this.events = events;
	}

}
