/*
 * Makes CmuResultStepKey Parcelable by writing its ProcessData as one parcel value and reading it
 * back in the private Parcel constructor, which CREATOR invokes. The two sides must match exactly:
 * one value written, one value read and cast back to CmuBlackStepperWork.ProcessData.
 */
package com.alterel.ultra.cmu_navigations.black_flow.stepper;

import android.os.Parcel;
import android.os.Parcelable;

import com.alterel.ultra.cmu_fragments.black_flow.stepper.CmuBlackStepperWork;

/**
 * Parcelable AutoValue for {@link CmuResultStepKey}.
 */
final class AutoValue_CmuResultStepKey extends $AutoValue_CmuResultStepKey {

	public AutoValue_CmuResultStepKey(
			CmuBlackStepperWork.ProcessData data) {
		super(data);
	}

	/**
	 * Uses this class's loader to resolve ProcessData; if the parcel yields null, the superclass
	 * constructor throws NullPointerException.
	 */
	private AutoValue_CmuResultStepKey(Parcel in) {
		this(
				(CmuBlackStepperWork.ProcessData) in.readValue(classLoader));
	}

	/**
	 * Computed once during class initialisation and reused for each read.
	 */
	private static final ClassLoader classLoader = AutoValue_CmuResultStepKey.class.getClassLoader();


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Works only when ProcessData is a type that Parcel.writeValue supports.
		dest.writeValue(getProcessData());
	}

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<AutoValue_CmuResultStepKey> CREATOR =
			new Parcelable.Creator<AutoValue_CmuResultStepKey>() {
		@Override
		public AutoValue_CmuResultStepKey createFromParcel(Parcel in) {
			return new AutoValue_CmuResultStepKey(in);
		}

		@Override
		public AutoValue_CmuResultStepKey[] newArray(int size) {
			return new AutoValue_CmuResultStepKey[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
