/*
 * Dialog value holding a model name and its limit text, both required non-null; equality, hashing
 * and toString all use the two strings.
 */
package app.ui.dialogs;

import analytics.DialogBase;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ComposeHelpers;

public final class ModelLimitExceedDialog extends DialogBase {
    public final String modelLimit;
    public final String modelName;

    public ModelLimitExceedDialog( String modelName, String modelLimit) {
        super();
        // Both checks run before any field is set, so a null argument throws and no half-built
        // instance is returned.
        Intrinsics.checkNotNullParameter(modelName, "modelName");
        Intrinsics.checkNotNullParameter(modelLimit, "modelLimit");
        this.modelName = modelName;
        this.modelLimit = modelLimit;
    }

    @Override
    public final boolean equals( Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ModelLimitExceedDialog)) {
            return false;
        }
        ModelLimitExceedDialog other = (ModelLimitExceedDialog) object;
        if (!Intrinsics.areEqual(this.modelName, other.modelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelLimit, other.modelLimit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is the name hash times 31 plus the limit hash: name hash 2 and limit hash 5
        // give 67, while swapping the two values gives 157.
        return this.modelLimit.hashCode() + (this.modelName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ModelLimitExceedDialog(modelName=");
        sb.append(this.modelName);
        sb.append(", modelLimit=");
        return sb.append(this.modelLimit).append(")").toString();
    }
}
