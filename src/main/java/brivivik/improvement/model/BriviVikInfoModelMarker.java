package brivivik.improvement.model;

/**
 * Empty marker interface that only tags BriviVikImprovementInfoModel's type.
 */
public interface BriviVikInfoModelMarker {
}
