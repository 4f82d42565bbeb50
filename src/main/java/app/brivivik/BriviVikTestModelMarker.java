package app.brivivik;

/**
 * Empty marker interface that only tags BriviVikTestModel's type.
 */
public interface BriviVikTestModelMarker {
}
