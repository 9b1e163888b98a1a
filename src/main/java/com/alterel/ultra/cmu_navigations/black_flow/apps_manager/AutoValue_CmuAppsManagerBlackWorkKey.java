/*
 * Makes the field-less CmuAppsManagerBlackWorkKey Parcelable. writeToParcel stores nothing, and
 * CREATOR calls the private Parcel constructor, which reads nothing and delegates to the public
 * no-argument constructor. Because all instances are equal, the restored key equals the one that
 * was written.
 */
package com.alterel.ultra.cmu_navigations.black_flow.apps_manager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable AutoValue for {@link CmuAppsManagerBlackWorkKey}.
 */
final class AutoValue_CmuAppsManagerBlackWorkKey extends $AutoValue_CmuAppsManagerBlackWorkKey {

	public AutoValue_CmuAppsManagerBlackWorkKey() { }

	/**
	 * Consumes no bytes from the parcel, which matches the empty writeToParcel so the parcel's
	 * read position stays aligned.
	 */
	private AutoValue_CmuAppsManagerBlackWorkKey(Parcel in) {
		this();
	}

	private static final ClassLoader classLoader = AutoValue_CmuAppsManagerBlackWorkKey.class.getClassLoader();


	/**
	 * No state to write; adding a write here would require a matching read in the Parcel
	 * constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<AutoValue_CmuAppsManagerBlackWorkKey> CREATOR =
			new Parcelable.Creator<AutoValue_CmuAppsManagerBlackWorkKey>() {
		@Override
		public AutoValue_CmuAppsManagerBlackWorkKey createFromParcel(Parcel in) {
			return new AutoValue_CmuAppsManagerBlackWorkKey(in);
		}

		@Override
		public AutoValue_CmuAppsManagerBlackWorkKey[] newArray(int size) {
			return new AutoValue_CmuAppsManagerBlackWorkKey[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
