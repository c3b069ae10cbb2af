/*
 * Carries thirteen nullable strings from a caller to the synchronisation service inside an Intent
 * extra, using Parcelable. writeToParcel writes the fields in a fixed order, and the private
 * constructor reads them back in that same order. A field that is added, removed or moved must
 * change both lists in the same way, or every later value shifts into the wrong field. Apart from
 * parcelling, the class only stores and returns values through plain accessors.
 */
package fr.talviren.library.service.applicatif.synchronisation;

import android.os.Parcel;
import android.os.Parcelable;

public class SynchroConfiguration implements Parcelable {
	
	private String urlBase;
	private String programList;
	private String programDetail;
	private String config;
	private String broadcastList;
	private String broadcastDetail;
	private String articleDetail;
	private String newsListUne;
	private String newsListActualites;
	private String newsListByCategory;
	private String newsMostRead;
	private String newsMostCommented;
	private String video;

	public SynchroConfiguration() {
		super();
	}

	// PARCEL

	private SynchroConfiguration(Parcel parcel) {
		super();
		// The reads must mirror writeToParcel exactly. A configuration with urlBase "a" and
		// programList "b" comes back with the same values, but if two reads are swapped, those two
		// values come back swapped. readString returns null wherever null was written.
		this.urlBase = parcel.readString();
		this.programList = parcel.readString();
		this.programDetail = parcel.readString();
		this.config = parcel.readString();
		this.broadcastList = parcel.readString();
		this.broadcastDetail = parcel.readString();
		this.articleDetail = parcel.readString();
		this.newsListUne = parcel.readString();
		this.newsListActualites = parcel.readString();
		this.newsListByCategory = parcel.readString();
		this.newsMostRead = parcel.readString();
		this.newsMostCommented = parcel.readString();
		this.video = parcel.readString();
	}

	@Override
	public int describeContents() {
		// 0 means no flags such as CONTENTS_FILE_DESCRIPTOR are set, which holds because every
		// field is a String.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Null fields are written as null strings, so unset entries survive the round trip as
		// null.
		dest.writeString(urlBase);
		dest.writeString(programList);
		dest.writeString(programDetail);
		dest.writeString(config);
		dest.writeString(broadcastList);
		dest.writeString(broadcastDetail);
		dest.writeString(articleDetail);
		dest.writeString(newsListUne);
		dest.writeString(newsListActualites);
		dest.writeString(newsListByCategory);
		dest.writeString(newsMostRead);
		dest.writeString(newsMostCommented);
		dest.writeString(video);
	}

	/**
	 * Android needs this public static field named CREATOR to rebuild instances from a Parcel.
	 * newArray only allocates an array of nulls of the requested size.
	 */
	public static final Parcelable.Creator<SynchroConfiguration> CREATOR = new Parcelable.Creator<SynchroConfiguration>() {
		public SynchroConfiguration createFromParcel(Parcel in) {
			return new SynchroConfiguration(in);
		}

		public SynchroConfiguration[] newArray(int size) {
			return new SynchroConfiguration[size];
		}
	};

	// end PARCEL

	public String getUrlBase() {
		// The accessors below only read and write their field and check nothing, so null and empty
		// strings pass through unchanged.
		return urlBase;
	}

	public void setUrlBase(String urlBase) {
		this.urlBase = urlBase;
	}

	public String getProgramList() {
		return programList;
	}

	public void setProgramList(String programList) {
		this.programList = programList;
	}

	public String getProgramDetail() {
		return programDetail;
	}

	public void setProgramDetail(String programDetail) {
		this.programDetail = programDetail;
	}

	public String getConfig() {
		return config;
	}

	public void setConfig(String config) {
		this.config = config;
	}

	public String getBroadcastList() {
		return broadcastList;
	}

	public void setBroadcastList(String broadcastList) {
		this.broadcastList = broadcastList;
	}

	public String getBroadcastDetail() {
		return broadcastDetail;
	}

	public void setBroadcastDetail(String broadcastDetail) {
		this.broadcastDetail = broadcastDetail;
	}

	public String getArticleDetail() {
		return articleDetail;
	}

	public void setArticleDetail(String articleDetail) {
		this.articleDetail = articleDetail;
	}

	public String getNewsListUne() {
		return newsListUne;
	}

	public void setNewsListUne(String newsListUne) {
		this.newsListUne = newsListUne;
	}

	public String getNewsListActualites() {
		return newsListActualites;
	}

	public void setNewsListActualites(String newsListActualites) {
		this.newsListActualites = newsListActualites;
	}

	public String getNewsListByCategory() {
		return newsListByCategory;
	}

	public void setNewsListByCategory(String newsListByCategory) {
		this.newsListByCategory = newsListByCategory;
	}

	public String getNewsMostRead() {
		return newsMostRead;
	}

	public void setNewsMostRead(String newsMostRead) {
		this.newsMostRead = newsMostRead;
	}

	public String getNewsMostCommented() {
		return newsMostCommented;
	}

	public void setNewsMostCommented(String newsMostCommented) {
		this.newsMostCommented = newsMostCommented;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

}
