/*
 * Holds the url and type of a Connection as a Parcelable, so the pair can cross Android component
 * boundaries. A null Connection gives a DTO with both fields null, and those nulls survive the
 * parcel round trip as null strings.
 */
package com.talviren.radio.franceinter.android.domain.communication.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talviren.android.cruiserapi.model.Connection;

public class ConnectionDto implements Parcelable {
	private final String url;
	private final String type;

	public ConnectionDto(final Connection connection) {
		if (null == connection) {
			this.url = null;
			this.type = null;
		} else {
			this.url = connection.getUrl();
			this.type = connection.getType();
		}
	}

	/**
	 * Reads the fields in the same order writeToParcel writes them, url then type; changing the
	 * order on only one side would swap the two values.
	 */
	private ConnectionDto(final Parcel in) {
		this.url = in.readString();
		this.type = in.readString();
	}

	public static final Creator<ConnectionDto> CREATOR = new Creator<ConnectionDto>() {
		@Override
		public ConnectionDto createFromParcel(final Parcel in) {
			return new ConnectionDto(in);
		}

		@Override
		public ConnectionDto[] newArray(final int size) {
			return new ConnectionDto[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(url);
		dest.writeString(type);
	}

	public String getUrl() {
		return url;
	}

	public String getType() {
		return type;
	}
}
