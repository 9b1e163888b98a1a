/*
 * Makes the field-less CmuMainBlackKey Parcelable: writing puts nothing into the parcel and
 * reading takes nothing out, so CREATOR rebuilds a key that equals the one written.
 */
package com.alterel.ultra.cmu_navigations.black_flow;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable AutoValue for {@link CmuMainBlackKey}.
 */
final class AutoValue_CmuMainBlackKey extends $AutoValue_CmuMainBlackKey {

	public AutoValue_CmuMainBlackKey() { }

	/**
	 * Reads nothing because there is no state; it simply delegates to the public constructor so
	 * both paths build the same empty key.
	 */
	private AutoValue_CmuMainBlackKey(Parcel in) {
		this();
	}

	private static final ClassLoader classLoader = AutoValue_CmuMainBlackKey.class.getClassLoader();


	/**
	 * Left empty on purpose so it mirrors the Parcel constructor, which reads nothing back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<AutoValue_CmuMainBlackKey> CREATOR =
			new Parcelable.Creator<AutoValue_CmuMainBlackKey>() {
		@Override
		public AutoValue_CmuMainBlackKey createFromParcel(Parcel in) {
			return new AutoValue_CmuMainBlackKey(in);
		}

		@Override
		public AutoValue_CmuMainBlackKey[] newArray(int size) {
			return new AutoValue_CmuMainBlackKey[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
