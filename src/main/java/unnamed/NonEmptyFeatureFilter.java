package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class NonEmptyFeatureFilter extends FunctionImpl implements UnaryFunction {
    public NonEmptyFeatureFilter(int arity) {
        super(arity);
    }
    public static final NonEmptyFeatureFilter INSTANCE = new NonEmptyFeatureFilter(1);

    public final Boolean isNonEmpty(SidecarDisplayFeature it) {
        ((Object) it).getClass();
        // A feature is kept unless both sides are zero: 0x0 is dropped, 0x5 kept.
        return it.getRect().width() != 0 || it.getRect().height() != 0;
    }

    @Override
    public final Object invoke(Object p1) {
        return isNonEmpty((SidecarDisplayFeature) p1);
    }
}
