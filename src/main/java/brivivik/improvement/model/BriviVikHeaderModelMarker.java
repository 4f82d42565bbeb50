package brivivik.improvement.model;

/**
 * Empty marker interface that only tags BriviVikImprovementHeaderModel's type.
 */
public interface BriviVikHeaderModelMarker {
}
