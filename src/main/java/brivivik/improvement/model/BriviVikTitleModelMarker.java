package brivivik.improvement.model;

/**
 * Empty marker interface that only tags BriviVikImprovementTitleModel's type.
 */
public interface BriviVikTitleModelMarker {
}
