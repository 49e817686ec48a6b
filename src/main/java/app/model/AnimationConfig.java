package app.model;

/**
 * The range an inset animation moves a view through, in pixels: from lowerBound (fully hidden) to
 * upperBound (fully shown).
 */
public final class AnimationConfig {
    public final int lowerBound;
    public final int upperBound;

    public AnimationConfig(int lowerBound, int upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
