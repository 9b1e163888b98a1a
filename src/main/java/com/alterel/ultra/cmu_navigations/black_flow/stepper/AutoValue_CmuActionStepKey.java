/*
 * Makes CmuActionStepKey Parcelable by storing its ProcessData as one parcel value and restoring
 * it in the private Parcel constructor that CREATOR calls. Writing and reading must stay
 * symmetric: one value out and one value in, cast back to CmuBlackStepperWork.ProcessData.
 */
package com.alterel.ultra.cmu_navigations.black_flow.stepper;

import android.os.Parcel;
import android.os.Parcelable;

import com.alterel.ultra.cmu_fragments.black_flow.stepper.CmuBlackStepperWork;

/**
 * Parcelable AutoValue for {@link CmuActionStepKey}.
 */
final class AutoValue_CmuActionStepKey extends $AutoValue_CmuActionStepKey {

	public AutoValue_CmuActionStepKey(
			CmuBlackStepperWork.ProcessData data) {
		super(data);
	}

	/**
	 * Resolves ProcessData through this class's loader; a null read fails the superclass null
	 * check with NullPointerException.
	 */
	private AutoValue_CmuActionStepKey(Parcel in) {
		this(
				(CmuBlackStepperWork.ProcessData) in.readValue(classLoader));
	}

	/**
	 * Initialised once with the class and reused by every read.
	 */
	private static final ClassLoader classLoader = AutoValue_CmuActionStepKey.class.getClassLoader();


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Succeeds only if ProcessData is a type that Parcel.writeValue can marshal.
		dest.writeValue(getProcessData());
	}

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<AutoValue_CmuActionStepKey> CREATOR =
			new Parcelable.Creator<AutoValue_CmuActionStepKey>() {
		@Override
		public AutoValue_CmuActionStepKey createFromParcel(Parcel in) {
			return new AutoValue_CmuActionStepKey(in);
		}

		@Override
		public AutoValue_CmuActionStepKey[] newArray(int size) {
			return new AutoValue_CmuActionStepKey[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
