/*
 * Adds Parcelable support to CmuAppsManagerProcessBlackKey by writing its ProcessData as one
 * parcel value. CREATOR reads it back through the private Parcel constructor. The read must mirror
 * the write exactly: one value, cast back to ProcessData, then passed through the superclass null
 * check.
 */
package com.alterel.ultra.cmu_navigations.black_flow.apps_manager;

import android.os.Parcel;
import android.os.Parcelable;

import com.alterel.ultra.cmu_fragments.black_flow.apps_manager.CmuAppsManagerWorkBlack;

/**
 * Parcelable AutoValue for {@link CmuAppsManagerProcessBlackKey}.
 */
final class AutoValue_CmuAppsManagerProcessBlackKey extends $AutoValue_CmuAppsManagerProcessBlackKey {

	public AutoValue_CmuAppsManagerProcessBlackKey(
			CmuAppsManagerWorkBlack.ProcessData data) {
		super(data);
	}

	/**
	 * Passes the class's own loader so readValue can resolve the ProcessData class; if the parcel
	 * holds null, the superclass constructor throws NullPointerException.
	 */
	private AutoValue_CmuAppsManagerProcessBlackKey(Parcel in) {
		this(
				(CmuAppsManagerWorkBlack.ProcessData) in.readValue(classLoader));
	}

	/**
	 * Resolved once at class initialisation and shared by every Parcel read.
	 */
	private static final ClassLoader classLoader = AutoValue_CmuAppsManagerProcessBlackKey.class.getClassLoader();


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel.writeValue marshals only types the Parcel class supports, so ProcessData has to
		// be one of them for this write to succeed.
		dest.writeValue(getProcessData());
	}

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<AutoValue_CmuAppsManagerProcessBlackKey> CREATOR =
			new Parcelable.Creator<AutoValue_CmuAppsManagerProcessBlackKey>() {
		@Override
		public AutoValue_CmuAppsManagerProcessBlackKey createFromParcel(Parcel in) {
			return new AutoValue_CmuAppsManagerProcessBlackKey(in);
		}

		@Override
		public AutoValue_CmuAppsManagerProcessBlackKey[] newArray(int size) {
			return new AutoValue_CmuAppsManagerProcessBlackKey[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
