/*
 * Holds one immutable bundle of settings: prompt text and tag lists, style, model, mode and
 * aspect-ratio choices, a seed, three float settings, a selected image index, several Bitmap and
 * path fields and two flags, plus a Compose SnapshotStateList of results. The full constructor
 * rejects null for six of the references and then stores every value. The mask constructor swaps
 * in defaults by bit and then delegates to the full constructor. copy$default builds a new
 * instance from an existing one, keeping each field whose bit is set. equals, hashCode and
 * toString all cover the 24 fields in declaration order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;


import java.util.List;


import unnamed.ComposeHelpers;

/**
 * The class and every field are final, so a changed value means building a new instance, for
 * example through copy$default.
 */
public final class ImagesCollection {

	/**
	 * The reference is final, but the SnapshotStateList contents can still change after
	 * construction; the full constructor rejects null here.
	 */
	public final SnapshotStateList generatedImagesList;
	public final String prompt;
	/**
	 * Never null after construction; the mask constructor defaults it to Kotlin's shared
	 * EmptyList, as it does negativeTagsList.
	 */
	public final List tagsList;
	public final String negativePrompt;
	/**
	 * The mask constructor defaults selectedStyleId, selectedModeIndex and
	 * selectedAspectRatioIndex to 0.
	 */
	public final int selectedStyleId;
	/**
	 * May be null: the constructor does not check it, the mask constructor defaults it to null,
	 * and hashCode counts null as 0.
	 */
	public final Model selectedModel;
	public final int selectedModeIndex;
	public final List negativeTagsList;
	public final int selectedAspectRatioIndex;
	/**
	 * Boxed so it can be null; null is the mask constructor's default and adds 0 to hashCode.
	 */
	public final Long seed;
	/**
	 * The mask constructor defaults strength to 50.0f, cfgStrength to 0.5f and steps to 0.2f;
	 * equals compares all three with Float.compare, so NaN matches NaN and 0.0f differs from
	 * -0.0f.
	 */
	public final float strength;
	public final float cfgStrength;
	public final float steps;
	/**
	 * Only the full constructor and copy$default can set this; the mask constructor always leaves
	 * it 0.
	 */
	public final int selectedImageIndex;
	/**
	 * The Bitmap and path fields are all nullable and unchecked; equals compares them with
	 * Intrinsics.areEqual and hashCode counts null as 0.
	 */
	public final Bitmap drasaRia;
	public final Bitmap imageMask;
	public final String drasaRiaPath;
	public final String drasaRiaBasePath;
	public final String imageMaskPath;
	public final Bitmap unclipImage;
	public final String unclipImagePath;
	/**
	 * Rejected if null; the mask constructor defaults it to "Collection" under bit 2097152.
	 */
	public final String selectedStyleName;
	/**
	 * Defaults to false under the mask constructor; hashCode adds 1 for true and 0 for false.
	 */
	public final boolean beldeRex;
	/**
	 * Stored on its own; nothing in this class ties the flag to whether seed is null.
	 */
	public final boolean isSeedFixed;

	/**
	 * Takes every value as given. Only this constructor and copy$default can set
	 * selectedImageIndex and drasaRiaBasePath; the mask constructor fixes them.
	 */
	public ImagesCollection(SnapshotStateList generatedImagesList, String prompt, List tagsList, String negativePrompt, int selectedStyleId, Model selectedModel, int selectedModeIndex, List negativeTagsList, int selectedAspectRatioIndex, Long seed, float strength, float cfgStrength, float steps, int selectedImageIndex, Bitmap drasaRia, Bitmap imageMask, String drasaRiaPath, String drasaRiaBasePath, String imageMaskPath, Bitmap unclipImage, String unclipImagePath, String selectedStyleName, boolean beldeRex, boolean isSeedFixed) {
		// All six checks run before any field is assigned, so one null among these references
		// throws and no instance is made; selectedModel, seed and every Bitmap and path may still
		// be null.
		Intrinsics.checkNotNullParameter(generatedImagesList, "generatedImagesList");
		Intrinsics.checkNotNullParameter(prompt, "prompt");
		Intrinsics.checkNotNullParameter(tagsList, "tagsList");
		Intrinsics.checkNotNullParameter(negativePrompt, "negativePrompt");
		Intrinsics.checkNotNullParameter(negativeTagsList, "negativeTagsList");
		Intrinsics.checkNotNullParameter(selectedStyleName, "selectedStyleName");
		this.generatedImagesList = generatedImagesList;
		this.prompt = prompt;
		this.tagsList = tagsList;
		this.negativePrompt = negativePrompt;
		this.selectedStyleId = selectedStyleId;
		this.selectedModel = selectedModel;
		this.selectedModeIndex = selectedModeIndex;
		this.negativeTagsList = negativeTagsList;
		this.selectedAspectRatioIndex = selectedAspectRatioIndex;
		this.seed = seed;
		this.strength = strength;
		this.cfgStrength = cfgStrength;
		this.steps = steps;
		this.selectedImageIndex = selectedImageIndex;
		this.drasaRia = drasaRia;
		this.imageMask = imageMask;
		this.drasaRiaPath = drasaRiaPath;
		this.drasaRiaBasePath = drasaRiaBasePath;
		this.imageMaskPath = imageMaskPath;
		this.unclipImage = unclipImage;
		this.unclipImagePath = unclipImagePath;
		this.selectedStyleName = selectedStyleName;
		this.beldeRex = beldeRex;
		this.isSeedFixed = isSeedFixed;
	}

	// Arguments whose bit is set in mask are replaced by their defaults.
	public ImagesCollection(SnapshotStateList generatedImagesList, String prompt, List tagsList, String negativePrompt, int selectedStyleId, Model selectedModel, int selectedModeIndex, List negativeTagsList, int selectedAspectRatioIndex, Long seed, float strength, float cfgStrength, float steps, Bitmap drasaRia, Bitmap imageMask, String drasaRiaPath, String imageMaskPath, Bitmap unclipImage, String unclipImagePath, String selectedStyleName, boolean beldeRex, boolean isSeedFixed, int mask) {
		// Bits 8192 and 131072 have no parameter here, so selectedImageIndex is always 0 and
		// drasaRiaBasePath is always null. Bit 1 gives each instance its own new state list.
		// Example: mask 3072 (1024 | 2048) yields strength 50.0f and cfgStrength 0.5f and keeps
		// every other argument.
		this((mask & 1) != 0 ? SnapshotStateKt.mutableStateListOf() : generatedImagesList, (mask & 2) != 0 ? "" : prompt, (mask & 4) != 0 ? kotlin.collections.EmptyList.INSTANCE : tagsList, (mask & 8) != 0 ? "" : negativePrompt, (mask & 16) != 0 ? 0 : selectedStyleId, (mask & 32) != 0 ? null : selectedModel, (mask & 64) != 0 ? 0 : selectedModeIndex, (mask & 128) != 0 ? kotlin.collections.EmptyList.INSTANCE : negativeTagsList, (mask & 256) != 0 ? 0 : selectedAspectRatioIndex, (mask & 512) != 0 ? null : seed, (mask & 1024) != 0 ? 50.0f : strength, (mask & 2048) != 0 ? 0.5f : cfgStrength, (mask & 4096) != 0 ? 0.2f : steps, 0, (mask & 16384) != 0 ? null : drasaRia, (mask & 32768) != 0 ? null : imageMask, (mask & 65536) != 0 ? null : drasaRiaPath, null, (262144 & mask) != 0 ? null : imageMaskPath, (524288 & mask) != 0 ? null : unclipImage, (1048576 & mask) != 0 ? null : unclipImagePath, (2097152 & mask) != 0 ? "Collection" : selectedStyleName, (4194304 & mask) != 0 ? false : beldeRex, (mask & 8388608) != 0 ? false : isSeedFixed);
	}

	// Keeps the fields whose bit is set in mask; a cleared 8192 bit takes selectedImageIndex.
	public static ImagesCollection copy$default(ImagesCollection imagesCollection, int selectedImageIndex, int mask) {
		// Each local below takes the source's value when its bit is set and zero, false or null
		// when it is clear. The bits match the mask constructor's, one per field in declaration
		// order from 1 up to 8388608.
		SnapshotStateList generatedImagesList;
		String prompt;
		List tagsList;
		String negativePrompt;
		int selectedStyleId;
		Model selectedModel;
		int selectedModeIndex;
		List negativeTagsList;
		int selectedAspectRatioIndex;
		Long seed;
		float strength;
		float cfgStrength;
		float steps;
		int imageIndex;
		Bitmap drasaRia;
		Bitmap imageMask;
		String drasaRiaPath;
		String drasaRiaBasePath;
		String imageMaskPath;
		Bitmap unclipImage;
		String unclipImagePath;
		String selectedStyleName;
		boolean beldeRex;
		boolean isSeedFixed;
		// Example: mask 16769023 is every bit from 1 to 8388608 except 8192 (16777215 - 8192), so
		// the copy keeps all fields and takes only the new selectedImageIndex.
		if ((mask & 1) != 0) {
			generatedImagesList = imagesCollection.generatedImagesList;
		} else {
			generatedImagesList = null;
		}
		if ((mask & 2) != 0) {
			prompt = imagesCollection.prompt;
		} else {
			prompt = null;
		}
		if ((mask & 4) != 0) {
			tagsList = imagesCollection.tagsList;
		} else {
			tagsList = null;
		}
		if ((mask & 8) != 0) {
			negativePrompt = imagesCollection.negativePrompt;
		} else {
			negativePrompt = null;
		}
		if ((mask & 16) != 0) {
			selectedStyleId = imagesCollection.selectedStyleId;
		} else {
			selectedStyleId = 0;
		}
		if ((mask & 32) != 0) {
			selectedModel = imagesCollection.selectedModel;
		} else {
			selectedModel = null;
		}
		if ((mask & 64) != 0) {
			selectedModeIndex = imagesCollection.selectedModeIndex;
		} else {
			selectedModeIndex = 0;
		}
		if ((mask & 128) != 0) {
			negativeTagsList = imagesCollection.negativeTagsList;
		} else {
			negativeTagsList = null;
		}
		if ((mask & 256) != 0) {
			selectedAspectRatioIndex = imagesCollection.selectedAspectRatioIndex;
		} else {
			selectedAspectRatioIndex = 0;
		}
		if ((mask & 512) != 0) {
			seed = imagesCollection.seed;
		} else {
			seed = null;
		}
		if ((mask & 1024) != 0) {
			strength = imagesCollection.strength;
		} else {
			strength = 0.0f;
		}
		if ((mask & 2048) != 0) {
			cfgStrength = imagesCollection.cfgStrength;
		} else {
			cfgStrength = 0.0f;
		}
		if ((mask & 4096) != 0) {
			steps = imagesCollection.steps;
		} else {
			steps = 0.0f;
		}
		if ((mask & 8192) != 0) {
			imageIndex = imagesCollection.selectedImageIndex;
		} else {
			imageIndex = selectedImageIndex;
		}
		if ((mask & 16384) != 0) {
			drasaRia = imagesCollection.drasaRia;
		} else {
			drasaRia = null;
		}
		if ((mask & 32768) != 0) {
			imageMask = imagesCollection.imageMask;
		} else {
			imageMask = null;
		}
		if ((65536 & mask) != 0) {
			drasaRiaPath = imagesCollection.drasaRiaPath;
		} else {
			drasaRiaPath = null;
		}
		// A copy can carry drasaRiaBasePath forward here, although the mask constructor can never
		// set it.
		if ((131072 & mask) != 0) {
			drasaRiaBasePath = imagesCollection.drasaRiaBasePath;
		} else {
			drasaRiaBasePath = null;
		}
		if ((262144 & mask) != 0) {
			imageMaskPath = imagesCollection.imageMaskPath;
		} else {
			imageMaskPath = null;
		}
		if ((524288 & mask) != 0) {
			unclipImage = imagesCollection.unclipImage;
		} else {
			unclipImage = null;
		}
		if ((1048576 & mask) != 0) {
			unclipImagePath = imagesCollection.unclipImagePath;
		} else {
			unclipImagePath = null;
		}
		if ((2097152 & mask) != 0) {
			selectedStyleName = imagesCollection.selectedStyleName;
		} else {
			selectedStyleName = null;
		}
		if ((4194304 & mask) != 0) {
			beldeRex = imagesCollection.beldeRex;
		} else {
			beldeRex = false;
		}
		if ((mask & 8388608) != 0) {
			isSeedFixed = imagesCollection.isSeedFixed;
		} else {
			isSeedFixed = false;
		}
		// getClass() makes a null source throw even when mask is 0 and no field has been read.
		imagesCollection.getClass();
		// These repeat the constructor's checks, so a copy needs bits 1, 2, 4, 8, 128 and 2097152
		// set; with any of them clear the matching local is null and the copy fails here.
		Intrinsics.checkNotNullParameter(generatedImagesList, "generatedImagesList");
		Intrinsics.checkNotNullParameter(prompt, "prompt");
		Intrinsics.checkNotNullParameter(tagsList, "tagsList");
		Intrinsics.checkNotNullParameter(negativePrompt, "negativePrompt");
		Intrinsics.checkNotNullParameter(negativeTagsList, "negativeTagsList");
		Intrinsics.checkNotNullParameter(selectedStyleName, "selectedStyleName");
		// The copy goes through the full constructor and receives the same list, Bitmap and String
		// references as the source, not duplicates of them.
		return new ImagesCollection(generatedImagesList, prompt, tagsList, negativePrompt, selectedStyleId, selectedModel, selectedModeIndex, negativeTagsList, selectedAspectRatioIndex, seed, strength, cfgStrength, steps, imageIndex, drasaRia, imageMask, drasaRiaPath, drasaRiaBasePath, imageMaskPath, unclipImage, unclipImagePath, selectedStyleName, beldeRex, isSeedFixed);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ImagesCollection)) {
			return false;
		}
		ImagesCollection imagesCollection = (ImagesCollection) obj;
		// Fields are compared in declaration order and the check stops at the first difference.
		// Reference fields use Intrinsics.areEqual, which treats two nulls as equal, ints and
		// booleans use ==, and floats use Float.compare.
		return Intrinsics.areEqual(this.generatedImagesList, imagesCollection.generatedImagesList) && Intrinsics.areEqual(this.prompt, imagesCollection.prompt) && Intrinsics.areEqual(this.tagsList, imagesCollection.tagsList) && Intrinsics.areEqual(this.negativePrompt, imagesCollection.negativePrompt) && this.selectedStyleId == imagesCollection.selectedStyleId && Intrinsics.areEqual(this.selectedModel, imagesCollection.selectedModel) && this.selectedModeIndex == imagesCollection.selectedModeIndex && Intrinsics.areEqual(this.negativeTagsList, imagesCollection.negativeTagsList) && this.selectedAspectRatioIndex == imagesCollection.selectedAspectRatioIndex && Intrinsics.areEqual(this.seed, imagesCollection.seed) && Float.compare(this.strength, imagesCollection.strength) == 0 && Float.compare(this.cfgStrength, imagesCollection.cfgStrength) == 0 && Float.compare(this.steps, imagesCollection.steps) == 0 && this.selectedImageIndex == imagesCollection.selectedImageIndex && Intrinsics.areEqual(this.drasaRia, imagesCollection.drasaRia) && Intrinsics.areEqual(this.imageMask, imagesCollection.imageMask) && Intrinsics.areEqual(this.drasaRiaPath, imagesCollection.drasaRiaPath) && Intrinsics.areEqual(this.drasaRiaBasePath, imagesCollection.drasaRiaBasePath) && Intrinsics.areEqual(this.imageMaskPath, imagesCollection.imageMaskPath) && Intrinsics.areEqual(this.unclipImage, imagesCollection.unclipImage) && Intrinsics.areEqual(this.unclipImagePath, imagesCollection.unclipImagePath) && Intrinsics.areEqual(this.selectedStyleName, imagesCollection.selectedStyleName) && this.beldeRex == imagesCollection.beldeRex && this.isSeedFixed == imagesCollection.isSeedFixed;
	}

	@Override
	public final int hashCode() {
		// The hash is a 31-based running total in the same field order as equals, and null
		// references add 0. generatedImagesList is hashed directly because the constructor rejects
		// null for it.
		int hash = this.generatedImagesList.hashCode() * 31;
		hash = (java.util.Objects.hashCode(this.prompt) + hash) * 31;
		hash = (java.util.Objects.hashCode(this.tagsList) + hash) * 31;
		hash = ((java.util.Objects.hashCode(this.negativePrompt) + hash) * 31 + this.selectedStyleId) * 31;
		Model model = this.selectedModel;
		hash = ((hash + (model == null ? 0 : model.hashCode())) * 31 + this.selectedModeIndex) * 31;
		hash = ((java.util.Objects.hashCode(this.negativeTagsList) + hash) * 31 + this.selectedAspectRatioIndex) * 31;
		hash = (hash + (this.seed == null ? 0 : this.seed.hashCode())) * 31;
		hash = ComposeHelpers.combineFloat(this.strength, hash, 31);
		hash = ComposeHelpers.combineFloat(this.cfgStrength, hash, 31);
		// selectedImageIndex is added after the combine for steps and then multiplied by 31, like
		// the terms before it.
		hash = (ComposeHelpers.combineFloat(this.steps, hash, 31) + this.selectedImageIndex) * 31;
		hash = (hash + (this.drasaRia == null ? 0 : this.drasaRia.hashCode())) * 31;
		hash = (hash + (this.imageMask == null ? 0 : this.imageMask.hashCode())) * 31;
		hash = (hash + (this.drasaRiaPath == null ? 0 : this.drasaRiaPath.hashCode())) * 31;
		hash = (hash + (this.drasaRiaBasePath == null ? 0 : this.drasaRiaBasePath.hashCode())) * 31;
		hash = (hash + (this.imageMaskPath == null ? 0 : this.imageMaskPath.hashCode())) * 31;
		hash = (hash + (this.unclipImage == null ? 0 : this.unclipImage.hashCode())) * 31;
		hash = (hash + (this.unclipImagePath != null ? this.unclipImagePath.hashCode() : 0)) * 31;
		hash = (java.util.Objects.hashCode(this.selectedStyleName) + hash) * 31;
		hash = (hash + (this.beldeRex ? 1 : 0)) * 31;
		// The last term, isSeedFixed, is added without a further multiply by 31.
		return hash + (this.isSeedFixed ? 1 : 0);
	}

	@Override
	public final String toString() {
		// Appends every field as name=value in declaration order, then hands the builder, the last
		// value and the closing parenthesis to ComposableArgs.finish.
		return app.util.ComposableArgs.finish(new StringBuilder("ImagesCollection(generatedImagesList=").append(this.generatedImagesList).append(", prompt=").append(this.prompt).append(", tagsList=").append(this.tagsList).append(", negativePrompt=").append(this.negativePrompt).append(", selectedStyleId=").append(this.selectedStyleId).append(", selectedModel=").append(this.selectedModel).append(", selectedModeIndex=").append(this.selectedModeIndex).append(", negativeTagsList=").append(this.negativeTagsList).append(", selectedAspectRatioIndex=").append(this.selectedAspectRatioIndex).append(", seed=").append(this.seed).append(", strength=").append(this.strength).append(", cfgStrength=").append(this.cfgStrength).append(", steps=").append(this.steps).append(", selectedImageIndex=").append(this.selectedImageIndex).append(", drasaRia=").append(this.drasaRia).append(", imageMask=").append(this.imageMask).append(", drasaRiaPath=").append(this.drasaRiaPath).append(", drasaRiaBasePath=").append(this.drasaRiaBasePath).append(", imageMaskPath=").append(this.imageMaskPath).append(", unclipImage=").append(this.unclipImage).append(", unclipImagePath=").append(this.unclipImagePath).append(", selectedStyleName=").append(this.selectedStyleName).append(", beldeRex=").append(this.beldeRex).append(", isSeedFixed="), this.isSeedFixed, ")");
	}
}
