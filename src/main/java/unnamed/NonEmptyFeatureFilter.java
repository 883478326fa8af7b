/*
 * Kotlin lambda of arity one that keeps a sidecar display feature only when its rectangle is not
 * empty.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NonEmptyFeatureFilter extends Lambda implements Function1 {
    public NonEmptyFeatureFilter(int arity) {
        super(arity);
    }
    public static final NonEmptyFeatureFilter INSTANCE = new NonEmptyFeatureFilter(1);

    public final Boolean isNonEmpty(SidecarDisplayFeature it) {
        it.getClass();
        // True if either side is nonzero: a 0x0 rect gives false, while a rect 0 wide and 40 tall
        // gives true.
        return it.getRect().width() != 0 || it.getRect().height() != 0;
    }

    @Override
    public final Object invoke(Object p1) {
        return isNonEmpty((SidecarDisplayFeature) p1);
    }
}
