/*
 * Adds Parcelable support to CmuPreStepKey. writeToParcel stores its ProcessData as a single
 * value, and CREATOR calls the Parcel constructor, which reads that value back with this class's
 * loader. The value then goes through the superclass null check, so read and write must stay in
 * step.
 */
package com.alterel.ultra.cmu_navigations.black_flow.stepper;

import android.os.Parcel;
import android.os.Parcelable;

import com.alterel.ultra.cmu_fragments.black_flow.stepper.CmuBlackStepperWork;

/**
 * Parcelable AutoValue for {@link CmuPreStepKey}.
 */
final class AutoValue_CmuPreStepKey extends $AutoValue_CmuPreStepKey {

	public AutoValue_CmuPreStepKey(
			CmuBlackStepperWork.ProcessData data) {
		super(data);
	}

	/**
	 * The cast assumes the parcel holds a ProcessData at this position; a null value makes the
	 * superclass throw NullPointerException.
	 */
	private AutoValue_CmuPreStepKey(Parcel in) {
		this(
				(CmuBlackStepperWork.ProcessData) in.readValue(classLoader));
	}

	/**
	 * Looked up once at class load and shared by all Parcel reads.
	 */
	private static final ClassLoader classLoader = AutoValue_CmuPreStepKey.class.getClassLoader();


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// ProcessData must be a type that Parcel.writeValue can marshal for this write to work.
		dest.writeValue(getProcessData());
	}

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<AutoValue_CmuPreStepKey> CREATOR =
			new Parcelable.Creator<AutoValue_CmuPreStepKey>() {
		@Override
		public AutoValue_CmuPreStepKey createFromParcel(Parcel in) {
			return new AutoValue_CmuPreStepKey(in);
		}

		@Override
		public AutoValue_CmuPreStepKey[] newArray(int size) {
			return new AutoValue_CmuPreStepKey[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
